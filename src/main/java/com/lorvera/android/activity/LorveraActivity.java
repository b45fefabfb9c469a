/*
 * Base activity for the popup, browser and survey screens. It defines the intent extra keys they
 * share and empty hooks for hiding elements, showing progress and closing, which the subclasses
 * override. It also has a helper that fills mDirectionClassName from the application's meta-data.
 */
package com.lorvera.android.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorvera.android.tools.LorveraLogController;

public class LorveraActivity extends Activity {
	
	/**
	 * Extra keys the subclasses read: the bean key by the popup and survey screens, the starting
	 * mode by the survey, and the ad code key by the browser when its own ad code extra is absent.
	 */
	public final static String LORVERA_POPUP_DYNAMIC_AD_CODE_KEY        = "lorvera_popup_ad_code_key";
	public final static String LORVERA_POPUP_STARTING_MODE_KEY          = "lorvera_popup_starting_mode_key";
	public final static String LORVERA_POPUP_LORVERA_BEAN_KEY            = "lorvera_popup_lorvera_bean_key";
	
	protected Activity          mRootActivity    = null;

	// Read from the application's "direction_class_name" meta-data
	public String   mDirectionClassName       = null;
	
	// ********************************************************************************
	// ********************************************************************************
	public void startHideElementsByCustomView() {} // For Popup Activity
	/**
	 * These two are no-ops here; the popup activity overrides both to hide and restore its close
	 * button.
	 */
	public void endHideElementsByCustomView() {} // For Popup Activity
	
	/**
	 * No-op by default; the browser activity forwards the value to its layout's progress display.
	 */
	public void setCustomProgress(int progress) {}
	
	// ********************************************************************************
	// ********************************************************************************
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override 
	protected void onStop() {
		super.onStop();
	}
	
	protected void getInformationFromMetaData() {
		try{
			// Reads the application entry with its meta-data. When there is no meta-data, metaData
			// is null, so the exception is caught and logged and mDirectionClassName stays null. A
			// missing key also leaves it null.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			mDirectionClassName  = metaData.getString("direction_class_name");
		}catch(Exception exception){
			LorveraLogController.error("[LorveraActivity] getInformationFromMetaData()", exception);
		}
	}

	// ********************************************************************************
	// ********************************************************************************
	// Lorvera Activities' close function
	protected synchronized void close() {}
	
}
