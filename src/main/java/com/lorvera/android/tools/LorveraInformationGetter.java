/*
 * Sorts the screen into one of four size tiers, derives web view and HTML sizes from the screen at
 * a 16:23 ratio, and picks a tier-specific ad code. Each constructor reads either the screen width
 * or height through LorveraUtil, sets one tier flag and then calls calculateSizes, so the size
 * getters and getAdCode depend on state fixed at construction. getAdCode prefers caller arguments
 * over manifest meta-data and steps down to smaller tiers when a code is missing. getAppId reads a
 * single meta-data value.
 */
package com.lorvera.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorvera.android.LorveraUtil;

public class LorveraInformationGetter {
	private int webViewWidth;
	private int webViewHeight;
	private int htmlWidth;
	private int htmlHeight;

	/**
	 * Each constructor sets exactly one of these four flags, and getAdCode branches on them.
	 */
	private boolean below640 = false;
	private boolean tier640 = false;
	private boolean tier960 = false;
	private boolean tier1280 = false;

	private boolean snapToSteps;
	private boolean useHeight;

	private Activity activity;

	/**
	 * Same as the three-argument constructor with snapToSteps true.
	 */
	public LorveraInformationGetter(Activity activitiy, boolean useHeight) {
		this.activity = activitiy;
		this.useHeight = useHeight;
		snapToSteps = true;

		int dimension;
		if (useHeight)
			dimension = LorveraUtil.getScreenHeight(activitiy);
		else
			dimension = LorveraUtil.getScreenWidth(activitiy);

		// For example, a dimension of 1000 sets tier960, and 639 sets below640.
		if (dimension >= 1280)
			tier1280 = true;
		else if (dimension >= 960)
			tier960 = true;
		else if (dimension >= 640)
			tier640 = true;
		else
			below640 = true;

		calculateSizes();
	}

	public LorveraInformationGetter(Activity activitiy, boolean useHeight,
			boolean snapToSteps) {
		this.activity = activitiy;
		this.useHeight = useHeight;
		this.snapToSteps = snapToSteps;

		int dimension;
		if (useHeight)
			dimension = LorveraUtil.getScreenHeight(activitiy);
		else
			dimension = LorveraUtil.getScreenWidth(activitiy);

		if (dimension >= 1280)
			tier1280 = true;
		else if (dimension >= 960)
			tier960 = true;
		else if (dimension >= 640)
			tier640 = true;
		else
			below640 = true;

		calculateSizes();
	}

	/**
	 * Appends a tier suffix without building an instance: a dimension of 720 turns "abc" into
	 * "abc_2x". Below 640 the code is returned unchanged.
	 */
	public static String getPopupAdCode(Activity activity, boolean useHeight,
			String adCode) {
		int dimension;
		if (useHeight)
			dimension = LorveraUtil.getScreenHeight(activity);
		else
			dimension = LorveraUtil.getScreenWidth(activity);

		if (dimension >= 1280)
			adCode += "_4x";
		else if (dimension >= 960)
			adCode += "_3x";
		else if (dimension >= 640)
			adCode += "_2x";

		return adCode;
	}

	private void calculateSizes() {
		if (!useHeight && snapToSteps) {
			int tmpScreenWidth = LorveraUtil.getScreenWidth(activity);
			// Rounds down to a multiple of 320 before snapping: 1000 becomes 960. 500 becomes 320
			// and falls to 320. A width of exactly 480 keeps 480, and any width under 320 rounds
			// to 0 and also ends at 320.
			webViewWidth = tmpScreenWidth - (tmpScreenWidth % 320);
			if (webViewWidth >= 1280)
				webViewWidth = 1280;
			else if (webViewWidth >= 960)
				webViewWidth = 960;
			else if (webViewWidth >= 640)
				webViewWidth = 640;
			else if (tmpScreenWidth == 480)
				webViewWidth = 480;
			else
				webViewWidth = 320;

			// Integer division is exact here because every snapped width is a multiple of 16: 320
			// gives 460, 480 gives 690, 1280 gives 1840.
			webViewHeight = webViewWidth / 16 * 23;

			htmlWidth = webViewWidth;
			htmlHeight = webViewHeight;
		} else if (useHeight && snapToSteps) {
			int tmpScreenHeight = LorveraUtil.getScreenHeight(activity);
			webViewHeight = tmpScreenHeight - (tmpScreenHeight % 320);

			if (webViewHeight >= 1280)
				webViewHeight = 1280;
			else if (webViewHeight >= 960)
				webViewHeight = 960;
			else if (webViewHeight >= 640)
				webViewHeight = 640;
			else if (tmpScreenHeight == 480)
				webViewHeight = 480;
			else
				webViewHeight = 320;

			// Width is derived from the height with the same 16:23 factor, so a height of 640
			// gives a width of 920.
			webViewWidth = webViewHeight / 16 * 23;

			htmlWidth = webViewWidth;
			htmlHeight = webViewHeight;
		} else if (!useHeight && !snapToSteps) {
			webViewWidth = LorveraUtil.getScreenWidth(activity);
			// Float math without snapping: a width of 500 gives 718.75, which the cast truncates
			// to 718.
			webViewHeight = (int) ((webViewWidth / 16.0f) * 23.0f);

			htmlWidth = webViewWidth;
			htmlHeight = webViewHeight;
		} else if (useHeight && !snapToSteps) {
			webViewHeight = LorveraUtil.getScreenHeight(activity);
			webViewWidth = (int) ((webViewHeight / 16.0f) * 23.0f);

			htmlWidth = webViewWidth;
			htmlHeight = webViewHeight;
		}
	}

	public int getWebViewWidth() {
		return webViewWidth;
	}

	public int getWebViewHeight() {
		return webViewHeight;
	}

	public int getHtmlWidth() {
		return htmlWidth;
	}

	public int getHtmlHeight() {
		return htmlHeight;
	}

	/**
	 * Passes null for the 1280 code, so the 1280 tier reads the manifest key first.
	 */
	public String getAdCode(Context context, String _320, String _640, String _960) {
		return getAdCode(context, _320, _640, _960, null);
	}

	/**
	 * For the current tier, a non-null argument wins, then the matching "lorvera_popup_adcode_*"
	 * meta-data key, then the next smaller tier in the same order, down to 320. With tier640, a
	 * null _640 and no 640 key, the result is _320, or the 320 key if _320 is null. The result can
	 * still be null when both are absent.
	 */
	public String getAdCode(Context context, String _320, String _640,
			String _960, String _1280) {
		// Falls back to the given 320 code when nothing else applies
		String appCode = _320;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data
			Bundle b = ai.metaData != null ? ai.metaData : new Bundle();
			// Receives each meta-data lookup, so a non-null hit can be returned without a second
			// getString call.
			String pre_fix = "";

			if (below640) // Less than 640
				if (_320 != null)
					appCode = _320;
				else
					appCode = b.getString("lorvera_popup_adcode_320");
			else if (tier640) { // 640 screen
				if (_640 != null)
					appCode = _640;
				else if ((pre_fix = b
						.getString("lorvera_popup_adcode_640")) == null)
					if (_320 != null)
						appCode = _320;
					else
						appCode = b
								.getString("lorvera_popup_adcode_320");
				else
					appCode = pre_fix;
			} else if (tier960) { // 960 screen
				if (_960 != null)
					appCode = _960;
				else if ((pre_fix = b
						.getString("lorvera_popup_adcode_960")) == null) {
					if (_640 != null)
						appCode = _640;
					else if ((pre_fix = b
							.getString("lorvera_popup_adcode_640")) == null)
						if (_320 != null)
							appCode = _320;
						else
							appCode = b
									.getString("lorvera_popup_adcode_320");
					else
						appCode = pre_fix;
				} else
					appCode = pre_fix;
			} else if (tier1280) { // 1280 screen
				if (_1280 != null)
					appCode = _1280;
				else {
					if ((pre_fix = b
							.getString("lorvera_popup_adcode_1280")) == null) {
						if (_960 != null)
							appCode = _960;
						else if ((pre_fix = b
								.getString("lorvera_popup_adcode_960")) == null) {
							if (_640 != null)
								appCode = _640;
							else if ((pre_fix = b
									.getString("lorvera_popup_adcode_640")) == null)
								if (_320 != null)
									appCode = _320;
								else
									appCode = b
											.getString("lorvera_popup_adcode_320");
							else
								appCode = pre_fix;
						} else
							appCode = pre_fix;
					} else
						appCode = pre_fix;
				}
			} else
				appCode = pre_fix;
		} catch (Exception e) {
			// If the package lookup throws, the method uses the arguments alone. The 1280 tier
			// without _1280 falls back to _960, below640 keeps _320, and a null argument is
			// returned as null.
			if (tier1280 && _1280 != null)
				appCode = _1280;
			else if ((tier1280 && _1280 == null) || tier960)
				appCode = _960;
			else if (tier640)
				appCode = _640;
		}

		return appCode;
	}

	/**
	 * Returns "" if the package lookup fails or the app has no meta-data. If the key is missing,
	 * getString yields null.
	 */
	public String getAppId(Context context) {
		String appId = "";
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle b = ai.metaData;
			if (b != null) {
				appId = b.getString("appId");
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Passing this makes the log line start with the class name.
			LorveraLogController.error("[LorveraInformationGetter] getAppId()",
					e, this);
		}
		return appId;
	}
}
