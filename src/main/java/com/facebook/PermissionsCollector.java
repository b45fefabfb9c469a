/*
 * Acts as a request callback that fills two caller-supplied lists in place, so the caller sees the
 * result through those same list objects.
 */
package com.facebook;

import java.util.ArrayList;

/**
 * Collects the granted and declined permissions of a permissions response into the caller's lists.
 */
class PermissionsCollector implements Request.Callback {

	final AuthorizationClient owner;
	final ArrayList grantedPermissions;
	final ArrayList declinedPermissions;

	PermissionsCollector(AuthorizationClient owner, ArrayList grantedPermissions, ArrayList declinedPermissions) {
		this.owner = owner;
		this.grantedPermissions = grantedPermissions;
		this.declinedPermissions = declinedPermissions;
	}

	@Override
	public void onCompleted(Response response) {
		try {
			// A null pair adds nothing. Any exception while parsing or adding is swallowed, so the
			// lists can be left unchanged, or with only the granted permissions added.
			Session.PermissionsPair permissions = Session.handlePermissionResponse(response);
			if (permissions != null) {
				grantedPermissions.addAll(permissions.getGrantedPermissions());
				declinedPermissions.addAll(permissions.getDeclinedPermissions());
			}
		} catch (Exception e) {}
	}
}
