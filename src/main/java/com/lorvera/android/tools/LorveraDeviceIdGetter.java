/*
 * Obtains a device identifier on a background thread and keeps the latest one, falling back to a
 * "u"-prefixed timestamp when no id arrives. Each constructor and updateDeviceId start a new
 * thread running a ContextDeviceIdTask. fetchAdvertisingId asks AdvertisingIdClient for the ad
 * info and posts an AdvertisingIdTask to the main looper. didContextIdReceived stores the id and
 * status, saves them to shared preferences and notifies the optional callback. The static entry
 * points give other classes access to the private steps.
 */
package com.lorvera.android.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import unnamed.AdvertisingIdTask;
import unnamed.ContextDeviceIdTask;

public class LorveraDeviceIdGetter {
	
	/**
	 * Null when built with the one-argument constructor; then no one is notified.
	 */
	private LorveraDeviceIdGetterCallback callback;
	/**
	 * Null until the first result is delivered, so a read right after construction may return
	 * null.
	 */
	private String deviceId;
	/**
	 * False by default and changed only when a real id arrives; a fallback id leaves the previous
	 * value.
	 */
	private boolean deviceIdStatus;

	private String idPrefix = "u";
	private String statusUnknown = "UNKNOWN";
	private String statusGoogleAdId = "GOOGLE_AD_ID";

	/**
	 * Replaced on every startFetching call, so getFetchThread returns only the most recent thread.
	 */
	private Thread fetchThread;

	private Context context;
	
	public LorveraDeviceIdGetter(Context context) {
		this.context = context;
		// Starts fetching at once, before the caller can read any result.
		startFetching(context);
	}
	
	public LorveraDeviceIdGetter(Context context, LorveraDeviceIdGetterCallback callback) {
		this.context = context;
		this.callback = callback;
		startFetching(context);
	}

	public static Thread getFetchThread(LorveraDeviceIdGetter getter){
		return getter.fetchThread;
	}
	
	/**
	 * Starts another thread without stopping any earlier one; each delivery overwrites the stored
	 * id.
	 */
	public void updateDeviceId(Context context){
		startFetching(context);
	}

	public String getDeviceId(){
		return deviceId;
	}

	public boolean getDeviceIdStatus(){
		return deviceIdStatus;
	}

	/**
	 * Starts fetching the advertising id on a background thread.
	 * 
	 * @param context
	 */
	private void startFetching(Context context){

		// The getter is passed twice, as the object that does the work and as the one that
		// receives the callback.
		fetchThread = new Thread(new ContextDeviceIdTask(this, context, this));
		fetchThread.start();
	}

	/**
	 * Entry point for the task that delivers the received id on the UI thread.
	 */
	public static void deliverContextId(LorveraDeviceIdGetter getter, String contextIdResult, boolean status){
		getter.didContextIdReceived(contextIdResult, status);
	}

	/**
	 * Stores the received id, falling back to a timestamp based id when none was received.
	 * 
	 * @param contextIdResult
	 * @param status
	 */
	private void didContextIdReceived(String contextIdResult, boolean status){

		String id = "";
		String prefix = null;
		String status_prefix = "";

		try {
			id = contextIdResult;
			status_prefix = statusGoogleAdId;

			// With no id, the current time in milliseconds becomes the id; for example
			// 1700000000000 is stored as deviceId "u1700000000000".
			if(id == null){
				id = "" + System.currentTimeMillis();
				prefix = idPrefix;
				status_prefix = statusUnknown;
			}

		} catch (Exception e) {
			id = "" + System.currentTimeMillis();
			prefix = idPrefix;
			status_prefix = statusUnknown;
		}

		// status_prefix picks the branch: a real id keeps its value and status, while the fallback
		// adds the prefix.
		if(status_prefix.equals(statusGoogleAdId)){
			// Google advertising id
			deviceId = id;
			deviceIdStatus = status;
		} else if(status_prefix.equals(statusUnknown)){
			// Fallback id
			deviceId = prefix+id;
		}

		LorveraLogController.debug("[LorveraDeviceIdGetter] getDeviceId(): deviceId["+deviceId+"], status["+status_prefix+"]");

		// The saved id is the unprefixed value, so for a fallback the saved id and the deviceId
		// field differ by the "u".
		SharedPreferences mSharedPreferences = context.getSharedPreferences("LorveraDeviceID", Context.MODE_PRIVATE);
		String preferenceDeviceId = mSharedPreferences.getString("lorveraDeviceId", "");
		// Defaults to true when nothing has been saved yet.
		boolean preferenceDeviceIdStatus = mSharedPreferences.getBoolean("lorveraDeviceIdStatus", true);
		// Writes only when the id or the status changed; a fallback timestamp differs on every
		// call, so it is always written.
		if(!preferenceDeviceId.equals(id) || preferenceDeviceIdStatus != deviceIdStatus){
			SharedPreferences.Editor edit = mSharedPreferences.edit();
			edit.putString("lorveraDeviceId", id);
			edit.putBoolean("lorveraDeviceIdStatus", deviceIdStatus);
			// commit writes to disk synchronously on the calling thread before the callback runs.
			edit.commit();
		}

		// Runs last, so the callback reads the id and status already stored.
		if(callback != null){
			callback.didDeviceIDReceived(this);
		}
	}

	/**
	 * Entry point for the background task that fetches the advertising id.
	 */
	public static void runAdvertisingIdFetch(LorveraDeviceIdGetter getter, Context context, LorveraDeviceIdGetter callbackGetter){
		getter.fetchAdvertisingId(context, callbackGetter);
	}

	/**
	 * 
	 * @param context
	 * @param callbackGetter
	 */
	private void fetchAdvertisingId(Context context, LorveraDeviceIdGetter callbackGetter){
		// Stays null when one of the four caught exceptions occurs; any other exception escapes
		// and nothing is posted.
		AdvertisingIdClient.Info adInfo = null;
		try
		{
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (IOException e) {
			LorveraLogController.error("[LorveraDeviceIdGetter] IOException error: ", e );
		} catch (GooglePlayServicesNotAvailableException e) {
			LorveraLogController.error("[LorveraDeviceIdGetter] GooglePlayServicesNotAvailableException error: ", e );
		} catch (IllegalStateException e) {
			LorveraLogController.error("[LorveraDeviceIdGetter] IllegalStateException error: ", e );
		} catch (GooglePlayServicesRepairableException e) {
			LorveraLogController.error("[LorveraDeviceIdGetter] GooglePlayServicesRepairableException error: ", e );
		}
		
		// Deliver the result on the UI thread
		new Handler(context.getMainLooper()).post(new AdvertisingIdTask(this, adInfo, callbackGetter));
	}
}
