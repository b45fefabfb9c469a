/*
 * Carries the options of one login attempt: behavior, request code, permissions, audience,
 * application id, an existing token and a callback id. Most fields are fixed at construction; only
 * permissions and skipRefresh can change later, through their setters. canReuseToken combines the
 * stored token with the rerequest flag.
 */
package com.facebook;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the settings of one login attempt; it can be serialized, but the delegate is transient and
 * is null after deserialization.
 */
public class LoginRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SessionLoginBehavior loginBehavior;

	private final int requestCode;

	private boolean rerequest = false;

	/**
	 * False unless setSkipRefresh is called; no constructor argument sets it.
	 */
	private boolean skipRefresh = false;

	private final SessionDefaultAudience defaultAudience;

	private final String applicationId;

	/**
	 * Set from the constructor's existingToken argument; a null here makes canReuseToken return
	 * false.
	 */
	private final String accessToken;

	private final String callbackId;

	/**
	 * Transient because the delegate refers to live UI objects that cannot be serialized.
	 */
	private final transient AuthorizationClient.StartActivityDelegate startActivityDelegate;

	/**
	 * Not final, because setPermissions may replace the list after construction.
	 */
	private List<String> permissions;

	public LoginRequest(
			SessionLoginBehavior loginBehavior,
			int requestCode,
			boolean rerequest,
			List<String> permissions,
			SessionDefaultAudience defaultAudience,
			String applicationId,
			String existingToken,
			AuthorizationClient.StartActivityDelegate startActivityDelegate,
			String callbackId) {
		this.loginBehavior = loginBehavior;
		this.requestCode = requestCode;
		this.rerequest = rerequest;
		// Keeps the caller's list reference itself, so later changes the caller makes to that list
		// show through getPermissions.
		this.permissions = permissions;
		this.defaultAudience = defaultAudience;
		this.applicationId = applicationId;
		this.accessToken = existingToken;
		this.startActivityDelegate = startActivityDelegate;
		this.callbackId = callbackId;
	}

	AuthorizationClient.StartActivityDelegate getStartActivityDelegate() {
		return startActivityDelegate;
	}

	List<String> getPermissions() {
		return permissions;
	}

	void setPermissions(List<String> permissions) {
		this.permissions = permissions;
	}

	SessionLoginBehavior getLoginBehavior() {
		return loginBehavior;
	}

	int getRequestCode() {
		return requestCode;
	}

	SessionDefaultAudience getDefaultAudience() {
		return defaultAudience;
	}

	String getApplicationId() {
		return applicationId;
	}

	boolean isRerequest() {
		return rerequest;
	}

	String getAccessToken() {
		return accessToken;
	}

	/**
	 * For example, a non-null token with rerequest false gives true; a null token gives false
	 * whatever rerequest is.
	 */
	boolean canReuseToken() {
		// A token is never reused on a re-request.
		return accessToken != null && !rerequest;
	}

	String getCallbackId() {
		return callbackId;
	}

	boolean isSkipRefresh() {
		return skipRefresh;
	}

	public void setSkipRefresh(boolean skipRefresh) {
		this.skipRefresh = skipRefresh;
	}
}
