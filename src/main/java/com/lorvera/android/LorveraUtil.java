/*
 * Provides static helpers for the ad SDK: pixel conversion and screen queries, HTML builders for
 * banner and popup WebView pages, network checks and HTTP fetches, density-based asset loading,
 * survey scheduling and tracking hits. The class keeps no fields; persistent state lives in the
 * SharedPreferences files named in LorveraConstant (survey entries, lastSurveyTime, device ID).
 * The fetch helpers block the calling thread, while track() sends its request on a new thread. The
 * generated pages call back into a JavaScript object named interface, which the hosting WebView
 * must expose.
 */
package com.lorvera.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class LorveraUtil {

	public static boolean enableLorveraBanner(){
		// Always returns true, so this check never disables banners.
		return true;
	}
	
	public static boolean supportHardwareAccelerated(){
		// Hardware acceleration needs API level 11 or later.
		return Build.VERSION.SDK_INT >= 11;
	}
	
	/**
	 * Converts density-independent units to pixels, rounding to the nearest pixel: 10 at density
	 * 1.5 gives 15, and 3 at density 1.5 gives 4.5 + 0.5, which truncates to 5.
	 */
	public static int getRealPixel(Activity activity, int value){
		Resources resources = activity.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = value * (metrics.density);
		return (int) (px + 0.5f);
	}

	/**
	 * Same conversion for callers that hold any Context rather than an Activity.
	 */
	public static int getRealPixel(Context context, int value){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = value * (metrics.density);
		return (int) (px + 0.5f);
	}

	/**
	 * Builds a page that stretches the image to the WebView. When it loads, imageOnLoad reports
	 * the image's natural size through interface.getImageSize and then calls pageIsFinishLoading.
	 */
	public static String makeBanner(String imageUrl, String clickUrl, int width , int height){
		String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=1\" />" +
				"<style>body{margin:0;font-size:x-small;}.ads{text-align:right;padding-right:5;color:#000000;font-size:8pt;font-family:Helvetica}" +
				".adsHot{color:#E05C12;font-weight:bold;}.adsMob{color:#9DB103;font-weight:bold;}</style>" +
				"<script type=\"text/javascript\">" +
				"function getImageWidth() {var img = document.getElementsByTagName(\"img\");return img[0].naturalWidth;}" +
				"function getImageHeight() {var img = document.getElementsByTagName(\"img\");return img[0].naturalHeight;}" +
				"function setImageSize(width, height) {var img = document.getElementsByTagName(\"img\");img[0].width = width;img[0].height = height;document.body.offsetLeft = 0;}" +
				"function imageOnLoad() {interface.getImageSize(getImageWidth(), getImageHeight());interface.pageIsFinishLoading();}" +
				"</script></head><body><div style=\"text-align:center;\">";

		// An empty clickUrl leaves the image unlinked; clickUrl must be non-null because length()
		// is called on it.
		if(clickUrl.length() > 0) html += "<a href=\"" + escapeHtmlAttribute(clickUrl) + "\">";

		// Both URLs are HTML-escaped, so quotes or angle brackets in them cannot end the attribute
		// early.
		html += "<img src=\"" + escapeHtmlAttribute(imageUrl) + "\" border=\"0\" width=100% height=100% onload=\"imageOnLoad()\" />";

		if(clickUrl.length() > 0) html += "</a>";

		html += "</div></body></html>";

		return html;
	}

	/**
	 * When clickUrl is null, the anchor has no link. The script later appends the image into the
	 * element with the id "hotmobimg".
	 */
	public static String makePopup(String imageUrl, String clickUrl, int width, int height) {

		String clickUrlOpen = "<a id=\"hotmobimg\" name=\"hotmobimg\">";
		String clickUrlClose = "</a>";
		if(clickUrl != null){
			clickUrlOpen = "<a id=\"hotmobimg\" name=\"hotmobimg\" href=\"" + escapeHtmlAttribute(clickUrl) + "\">";
			clickUrlClose = "</a>";
		}

		// The image is created only after window.onload, and resize() fits it to the body, also
		// rerunning on body resize. It first scales to full width; if that is too tall, it scales
		// to full height instead. Example: body 320x500 and image 400x1000 give rate 0.8 and
		// height 800, which exceeds 500, so rate2 0.5 yields 200x500.
		String html = "<script language=\"javascript\">" +
				" var img;" +
				" var imageOrgWidth;" +
				" var imageOrgHeight;" +
				" function resize() {" +
				" var innerWidth = document.body.clientWidth;" +
				" var innerHeight = document.body.clientHeight;" +	
				" var imageWidth = imageOrgWidth;" +
				" var imageHeight = imageOrgHeight;" +
				" var guessWidth = 0;" +
				" var guessHeight = 0;" +				
				" var rate = innerWidth/imageWidth;" +
				" guessWidth = innerWidth;" +
				" guessHeight = Math.ceil(imageHeight*rate);" +
				" if(guessHeight > innerHeight) {" +
				" var rate2 = innerHeight/imageHeight;" +
				" guessWidth = Math.ceil(imageWidth*rate2);" +
				" guessHeight = innerHeight;" +
				" }" +
				" document.getElementById(\"img1\").style.width = guessWidth;" +
				" document.getElementById(\"img1\").style.height = guessHeight;" +
				" interface.pageIsFinishLoading();}" +
				" window.onload = function() {" +
				" img = new Image(); img.src = \"" + escapeJavaScriptString(imageUrl) + "\";" +
				" img.id = \"img1\";" +
				" img.name = \"img1\";" +
				" img.onload = function() {" +
				" imageOrgWidth = img.width;" +
				" imageOrgHeight = img.height;" +
				" document.getElementById(\"hotmobimg\").appendChild(img);" +
				" resize();" +
				" } }" +
				"</script>";

		// "&#37;" is the HTML entity for '%', so these attributes read as 100%.
		html = "<html>" + html + "<body onresize=\"resize()\" style=\"background-color:#FFFFFF;overflow:hidden;padding:0;margin:0;\" width= \"100&#37;\">" +
				"<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100&#37;\" height=\"100&#37;\" align=\"center\" valign=\"center\">" +
				"<tr><td><center>" + clickUrlOpen + clickUrlClose + "</center></td></tr></table></body></html>";

		return html;
	}

	private static String escapeHtmlAttribute(String value){
		// Null passes through as null so optional values can be escaped; TextUtils.htmlEncode
		// replaces <, >, &, ' and ".
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	private static String escapeJavaScriptString(String value){
		if(value == null) return null;
		StringBuilder sb = new StringBuilder(value.length());
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				case '&': sb.append("\\u0026"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns true only when the survey preferences file is empty and more than a week has passed
	 * since lastSurveyTime. A true result also stores the current time, so two calls in a row give
	 * true and then false.
	 */
	public static boolean shouldLoadNewSurvey(Activity context){	

		boolean result = false;

		// check for not answered yet survey
		SharedPreferences pref = context.getSharedPreferences(LorveraConstant.LORVERA_SURVEY_PREF_KEY, Context.MODE_PRIVATE);
		Map<String, ?> prefAll = pref.getAll();

		// Any stored entry, whatever its key, counts as a survey not yet answered and blocks a new
		// one.
		if(!prefAll.isEmpty()){		
			result = false;
			LorveraLogController.debug("[LorveraUtil] No data stored in shared preferences, submitSurveyResult() end.");
		}
		else{
			SharedPreferences pref2 = context.getSharedPreferences(LorveraConstant.LORVERA_GENERAL_PREF_KEY, Context.MODE_PRIVATE);
			// The default of -1 means a device with no record passes the interval check as soon as
			// the survey file is empty.
			long lastSurveyTime = pref2.getLong("lastSurveyTime", -1);

			//check interval (one week, in seconds)
			long currentTime = System.currentTimeMillis() / 1000;
			LorveraLogController.debug("[LorveraUtil] currentTime "+currentTime+" lastSurveyTime "+lastSurveyTime);
			if(currentTime - lastSurveyTime > 604800L){

				// update last survey time
				SharedPreferences.Editor prefEditor = pref2.edit();
				prefEditor.putLong("lastSurveyTime", currentTime );
				// commit writes synchronously, so the new time is stored before the caller acts on
				// the true result.
				prefEditor.commit();

				result = true;
			}
			else{
				//too short since the last survey, no new survey
				result = false;
			}			
		}

		return result;
	}
	
	/**
	 * Only mobile and Wi-Fi are consulted, so a device connected through any other transport is
	 * reported as offline. A null NetworkInfo for either type counts as disconnected.
	 */
	public static boolean checkNetwork(Context context) {
		boolean hasWifi = false;
		boolean hasMobile = false;

		ConnectivityManager mConnect = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);     
		NetworkInfo mMobile = mConnect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo mWifi = mConnect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if(mMobile != null)  hasMobile = (mMobile.isConnectedOrConnecting() && mMobile.isConnected()); 
		if(mWifi != null)  hasWifi = (mWifi.isConnectedOrConnecting() && mWifi.isConnected()); 

		if(hasMobile || hasWifi) return true;
		return false;
	}
		
	public static int getScreenWidth(Activity activity){
		return activity.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getScreenHeight(Activity activity){
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
	
	public static float getScreenDensity(Activity activity){
		return activity.getResources().getDisplayMetrics().density;
	}
	
	/**
	 * Returns an open stream for a 200 response, or null when offline, on any other status, or on
	 * any exception. The caller owns the returned stream and should close it, which also releases
	 * the connection.
	 */
	public static InputStream getUrlToInputStream(Activity activity, String getURL){
		boolean hasNetwork = false;
		InputStream inputStream = null;
		Random ram = new Random();

		hasNetwork = checkNetwork(activity);

		LorveraLogController.debug("[LorveraUtil] getUrlToInputStream( " +
				"activity = [" + activity + "], " +
				"url = [" + getURL + "] )");

		if(!hasNetwork) {
			LorveraLogController.debug("[LorveraUtil] getUrlToInputStream(): hasNetwork = [" + hasNetwork + "]");			
		} else {

			try {
				// A random number is appended so caches return a fresh response; the &random= form
				// assumes getURL already contains a query string.
				getURL = getURL + "&random=" + Math.abs(ram.nextInt());

				LorveraLogController.debug("[LorveraUtil] getUrlToInputStream(): connect to url = [" + getURL + "] ...");

				URL url = new URL(getURL);
				HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setConnectTimeout(LorveraConstant.LORVERA_BANNER_CONNECTION_TIMEOUT);
				httpConn.setReadTimeout(LorveraConstant.LORVERA_BANNER_READ_TIMEOUT);
				// Connecting and reading block for up to the configured timeouts, so this must run
				// off the UI thread.
				httpConn.connect();

				int responseCode = httpConn.getResponseCode();
				LorveraLogController.debug("[LorveraUtil] getUrlToInputStream(): connect to url = [" + getURL + "] ... responseCode = [" + responseCode + "]");

				if(responseCode == HttpURLConnection.HTTP_OK){
					inputStream = httpConn.getInputStream();
				} else {
					httpConn.disconnect();
				}

			} catch (Exception e) {
				LorveraLogController.error("[LorveraUtil] getUrlToInputStream()", e);
			}
			
		}


		return inputStream;
	}
	

	/**
	 * Fetches and decodes an image on the calling thread with a 20 s connect timeout. It returns
	 * null on a non-200 status, on an IOException, or when BitmapFactory cannot decode the data.
	 */
	public static Bitmap downloadImage(String URL) { 

		try {
			URL aURL = new URL(URL);
			HttpURLConnection conn= (HttpURLConnection)aURL.openConnection(); 
			conn.setConnectTimeout(20000);
			conn.setDoInput(true); 
			conn.connect(); 

			int responseCode = conn.getResponseCode();

			if(responseCode == HttpURLConnection.HTTP_OK){
				InputStream is = conn.getInputStream();
				Bitmap bm = BitmapFactory.decodeStream(is);
				is.close();

				return bm;
			}
			conn.disconnect();

		} catch (IOException e) {
			LorveraLogController.error("[LorveraUtil] downloadImage()", e);
		}

		return null;
	}
	
	//load the asset for the device density, falling back to lower densities and then to the highest one
	public static Bitmap getAssetBitmap(Context context, String imageName){		

		Bitmap assetBitmap = null;
		InputStream inputStream = null;
		// Example for density 1.5: the 480 asset is tried first. After that it jumps to density 4
		// and steps down through 1280, 960, 640 and 320, then returns null. Densities of 2 or more
		// are rounded up first, so 2.625 starts at 960.
		float density = context.getResources().getDisplayMetrics().density;
		boolean loadHighestAsset = false;
		
		//round fractional high densities up to a whole number
		if(density >= 2){
			density = (float)Math.ceil(density);
		}
		
		int testDensity = 4;
		// getAssetFileName returns null for an unknown image name, so such names skip loading and
		// return null. The value 4 also serves as the highest density fallback.
		if(getAssetFileName(imageName, testDensity) != null){
			
			while(assetBitmap == null){
				String assetName = getAssetFileName(imageName, density);

				try {
					AssetManager assetManager = context.getAssets();
					LorveraLogController.debug("[LorveraUtil] getAssetBitmap(): fileName = [" + assetName + "]");
					LorveraLogController.debug("[LorveraUtil] getAssetBitmap(): density = [" + density + "]");
					inputStream = assetManager.open(assetName);
					assetBitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();

				} catch (Exception e) {

					LorveraLogController.error("[LorveraUtil] getAssetBitmap()", e);
					// From density 2 upward, each failure drops one step. Below 2, the first
					// failure restarts at the highest density and the second ends the search, so
					// the loop stops once every candidate has thrown.
					if(density >= 2) density--;
					else {
						if(!loadHighestAsset){
							loadHighestAsset = true;
							density = testDensity;
						}
						else return assetBitmap;
					}
				}
			}
		}		
		
		return assetBitmap;
	}
	
	/**
	 * Maps a known image name to a path under lorvera/ using density times 320, truncated to an
	 * int; density 2 gives 640 and density 4 gives 1280. Any other name yields null.
	 */
	private static String getAssetFileName(String imageName, float density){
		String assetFileName = null;
		
		if (imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_BACKGROUND)){
			int deviceWidth = 320;
			// Every asset name is based on a 320-pixel-wide layout, so density 1.5 gives
			// "lorvera/480_lorvera_sdk_bar.png".
			assetFileName = "lorvera/" + (int)(density * deviceWidth)
					+ "_lorvera_sdk_bar.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_ICON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_footer_icon.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_CLOSE_BUTTON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_popup_close_button.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_CLOSE_BUTTON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_close_button.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_BACK_BUTTON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_back_button.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_NEXT_BUTTON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_next_button.png";
		}
		else if(imageName.equals(LorveraConstant.LORVERA_IMAGE_FOOTER_SHARE_BUTTON)){
			int deviceWidth = 320;
			assetFileName = "lorvera/"
					+ (int)(density * deviceWidth)
					+ "_lorvera_share_button.png";
		}
		
		return assetFileName;
	}
	
	//check if device is tablet
	public static boolean isTablet(Context context) {
		// Masking keeps only the screen-size bits, and the >= comparison counts both large and
		// xlarge size classes as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Reads the campaign ID from the c query parameter of item.url, then sends a GET to the
	 * tracking URL with the action, ad code, campaign ID and device ID. Nothing is sent when
	 * item.url is not a valid URI or no device ID is stored.
	 */
	public static void track(LorveraBean item, String adCode, String action, Context context) {

		String url = item.url;
		String campaignID = null;

		URI uri = null;
		try {
			uri = new URI(url);
		} catch (URISyntaxException e) {
			return;
		}

		List<NameValuePair> params = URLEncodedUtils.parse(uri,"UTF-8");
		// If c appears more than once the last value wins; if it is absent, campaignID stays null.
		for (NameValuePair param : params) {
			if (param.getName().equals("c")) {
				campaignID = param.getValue();
			}
		}

		// get device id
		SharedPreferences pref = context.getSharedPreferences(
				LorveraConstant.LORVERA_DEVICE_ID_KEY, Context.MODE_PRIVATE);
		String deviceID = pref.getString("lorveraDeviceId", "");
		
		if (!deviceID.equals("")) {

			try {
				action = URLEncoder.encode(action, "utf-8");
				// String.valueOf turns a null ad code or campaign ID into the text null before
				// encoding, so the parameter is still sent.
				adCode = URLEncoder.encode(String.valueOf(adCode), "utf-8");
				campaignID = URLEncoder.encode(String.valueOf(campaignID), "utf-8");
				deviceID = URLEncoder.encode(deviceID, "utf-8");
			} catch (UnsupportedEncodingException e) {
				LorveraLogController.error("[LorveraUtil] track() UnsupportedEncodingException", e);
			}
			String trackingTag = LorveraConstant.lorveraTrackingURL + "?a=" + action + "&k=" + adCode + "&c="
					+ campaignID + "&i=" + deviceID;

			LorveraLogController.debug("[LorveraUtil] TrackingUrl: "+trackingTag);

			// Sent off the caller's thread, which may be the UI thread.
			(new Thread(new Runnable() { public void run() {
			try {
				URL trackingUrl;
				trackingUrl = new URL(trackingTag);
				HttpURLConnection httpTracking = (HttpURLConnection) trackingUrl
						.openConnection();
				// Redirects are not followed and the body is never read; asking for the response
				// code is what sends the request and waits for the reply.
				httpTracking.setInstanceFollowRedirects(false);
				httpTracking.setConnectTimeout(10000);
				httpTracking.getResponseCode();
				httpTracking.disconnect();
			} catch (MalformedURLException e) {
				LorveraLogController.error("[LorveraUtil] track() MalformedURLException", e);
			} catch (IOException e) {
				LorveraLogController.error("[LorveraUtil] track() IOException", e);
			}
			} })).start();
		}
	}
}
