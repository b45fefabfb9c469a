/*
 * Runs one ad placement from fetch to display. The constructor submits stored survey answers and
 * picks either a survey or an ad to fetch, or only fetches an ad on a first popup. A device id
 * request then calls back into didDeviceIDReceived, which starts an AdRequestTask thread. Helper
 * tasks reach private state through the static accessors, store the bean and call createWebView,
 * which hands off to the banner, popup or survey maker. Each maker's callback then attaches the
 * banner view or starts a full-screen activity and notifies the listener. A non-null lorveraBean
 * blocks new fetches, so reloads first clear it.
 */
package com.lorvera.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.lorvera.android.LorveraConstant.LorveraBannerCampaignType;
import com.lorvera.android.LorveraConstant.LorveraBannerFadeOutDirection;
import com.lorvera.android.LorveraConstant.LorveraBannerStatus;
import com.lorvera.android.LorveraConstant.LorveraBannerType;
import com.lorvera.android.activity.LorveraBrowserActivity;
import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.activity.LorveraSurveyActivity;
import com.lorvera.android.activity.LorveraVideoActivity;
import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.banner.LorveraView;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.bean.LorveraBeanMaker;
import com.lorvera.android.bean.LorveraSurveyBeanMaker;
import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.tools.LorveraDeviceIdGetterCallback;
import com.lorvera.android.tools.LorveraInformationGetter;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.client.LorveraBannerWebViewClient.LorveraBannerWebViewClientCallback;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient.LorveraPopupWebViewClientCallback;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient.LorveraSurveyWebViewClientCallback;
import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;
import com.lorvera.android.webview.util.LorveraBannerWebViewMaker.LorveraBannerWebViewMakerCallback;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker.LorveraPopupWebViewMakerCallback;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker.LorveraSurveyWebViewMakerCallback;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdRequestTask;
import unnamed.BannerRefreshTimerTask;
import unnamed.BannerReloadRunnable;
import unnamed.SurveySubmitTask;

/**
 * The controller is its own callback for the device id getter, every web view maker and every web
 * view client, which is why it passes itself twice when it builds a banner maker.
 */
public class LorveraBannerController implements LorveraDeviceIdGetterCallback, LorveraBannerWebViewClientCallback,
		LorveraPopupWebViewClientCallback, LorveraSurveyWebViewClientCallback, LorveraBannerWebViewMakerCallback,
		LorveraPopupWebViewMakerCallback, LorveraSurveyWebViewMakerCallback {

	/**
	 * In this class it is assigned only in didLorveraBannerViewCreated, so it stays null for popup
	 * and survey placements, which show in separate activities.
	 */
	public LorveraView lorveraView;
	private LorveraBannerCampaignType campaignType;
	private Activity activity;
	public LorveraBannerType bannerType;
	private LorveraBeanMaker lorveraBeanMaker;
	/**
	 * Milliseconds, used by Timer.scheduleAtFixedRate as both the first delay and the period; auto
	 * reload starts only when it is above zero, so the default -1 and 0 both mean off.
	 */
	private int autoReloadInterval = -1;
	private Timer autoReloadTimer;
	private TimerTask autoReloadTimerTask;
	/**
	 * Both load methods return at once while this is non-null, so a second fetch needs
	 * clearBeanAndReload to null it first.
	 */
	private LorveraBean lorveraBean;
	public String adCode;
	public String mLocationCode = "";
	private LorveraBannerWebViewMaker bannerWebViewMaker;
	public LorveraBannerControllerListener lorveraBannerControllerListener;
	public LorveraBannerStatus bannerStatus;
	public String mLandingUrl = "";
	public String appIdString;

	private boolean popupActivityActive = false;
	/**
	 * Set once a popup or survey activity has been started; while it is true, later created
	 * callbacks return early, so this controller starts at most one such activity.
	 */
	private boolean activityStarted = false;
	/**
	 * Guards submitSurveyResult against starting a second upload; the submit task can reset it
	 * through setSubmittingSurveyResult.
	 */
	private boolean submittingSurveyResult = false;

	/**
	 * -1 means unset; the two delays are applied to a new banner view only when both are above
	 * zero.
	 */
	private int fadeOutDelayStart = -1;
	private int fadeOutDelayEnd = -1;
	private boolean autoReloadActive = false;
	private LorveraBannerFadeOutDirection fadeOutDirection;

	/**
	 * Kept here so the messages can still reach a popup client that is created after
	 * setPromptMessage was called.
	 */
	private String promptMessage1, promptMessage2, promptMessage3, promptMessage4, promptMessage5;

	private double bannerWidth;
	private double bannerHeight;
	private boolean landscape;

	public LorveraBannerController(LorveraBannerType bannerType, Activity activity, String adCode, String appIdString,
			String mLocationCode, float bannerWidth, float bannerHeight, LorveraBannerControllerListener listener,
			boolean landscape) {

		this.bannerType = bannerType;
		this.activity = activity;
		this.adCode = adCode;

		this.bannerStatus = LorveraBannerStatus.LORVERA_STATUS_INIT;
		this.lorveraBannerControllerListener = listener;
		this.appIdString = appIdString;
		this.mLocationCode = mLocationCode;
		this.bannerWidth = bannerWidth;
		this.bannerHeight = bannerHeight;
		this.landscape = landscape;
		this.fadeOutDirection = LorveraBannerFadeOutDirection.LORVERA_BANNER_FADE_OUT_TO_TOP;

		// A popup swaps the given ad code for the one LorveraInformationGetter returns for this
		// orientation, and stores it in the field too.
		if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_POPUP) {
			adCode = LorveraInformationGetter.getPopupAdCode(activity, landscape, adCode);
			this.adCode = adCode;
			// On the very first popup only an ad is fetched; the survey upload and the check for a
			// new survey are skipped.
			if (isFirstPopup()) {
				loadLorveraBeanFromServer();
				return;
			}
		}

		submitSurveyResult();

		// A popup placement can turn into a survey when LorveraUtil says a new survey is due;
		// loadSurveyBean then switches bannerType to survey.
		if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_POPUP
				&& LorveraUtil.shouldLoadNewSurvey(activity)) {
			
			loadSurveyBean();
		}
		else {
			loadLorveraBeanFromServer();
		}
	}

	// Accessors used by the request, reload and survey-submit helper tasks
	public static Activity getActivity(LorveraBannerController controller) {
		return controller.activity;
	}

	public static void setLorveraBean(LorveraBannerController controller, LorveraBean bean) {
		controller.lorveraBean = bean;
	}

	public static LorveraBean getLorveraBean(LorveraBannerController controller) {
		return controller.lorveraBean;
	}

	public static LorveraBeanMaker getLorveraBeanMaker(LorveraBannerController controller) {
		return controller.lorveraBeanMaker;
	}

	public static void setCampaignType(LorveraBannerController controller, LorveraBannerCampaignType campaignType) {
		controller.campaignType = campaignType;
	}

	public static void setSubmittingSurveyResult(LorveraBannerController controller, boolean submitting) {
		controller.submittingSurveyResult = submitting;
	}

	public static boolean validBean(LorveraBannerController controller, LorveraBean bean) {
		return controller.isValidBean(bean);
	}

	public static void runLoadLorveraBeanFromServer(LorveraBannerController controller) {
		controller.loadLorveraBeanFromServer();
	}

	public static void runClearBeanAndReload(LorveraBannerController controller) {
		controller.clearBeanAndReload();
	}

	public static void runCreateWebView(LorveraBannerController controller) {
		controller.createWebView();
	}

	/**
	 * Writes a static flag on LorveraConstant, so it changes debugging for every controller, not
	 * only one instance.
	 */
	public static void setDebuggingMode(boolean debugging) {
		LorveraConstant.DEBUGGING = debugging;
	}

	/**
	 * Sizes the placement to the full screen in portrait; the other overloads likewise default the
	 * size to the screen and landscape to false.
	 */
	public LorveraBannerController(LorveraBannerType bannerType, Activity activity, String adCode, String appIdString,
			String mLocationCode, LorveraBannerControllerListener listener) {
		this(bannerType, activity, adCode, appIdString, mLocationCode, LorveraUtil.getScreenWidth(activity),
				LorveraUtil.getScreenHeight(activity), listener, false);
	}

	public LorveraBannerController(LorveraBannerType bannerType, Activity activity, String adCode, String appIdString,
			String mLocationCode, LorveraBannerControllerListener listener, boolean landscape) {
		this(bannerType, activity, adCode, appIdString, mLocationCode, LorveraUtil.getScreenWidth(activity),
				LorveraUtil.getScreenHeight(activity), listener, landscape);
	}

	public LorveraBannerController(LorveraBannerType bannerType, Activity activity, String adCode, String appIdString,
			String mLocationCode, float bannerWidth, float bannerHeight, LorveraBannerControllerListener listener) {
		this(bannerType, activity, adCode, appIdString, mLocationCode, bannerWidth, bannerHeight, listener, false);
	}

	/**
	 * Always stops the running timer first, so a new interval replaces the old one; it only
	 * restarts once a view exists, otherwise didLorveraBannerViewCreated starts it.
	 */
	public void setLorveraBannerAutoReload(int interval) {
		this.autoReloadInterval = interval;
		stopAutoReload();
		if (lorveraView != null && interval > 0 && autoReloadActive == false) {
			startAutoReload();
		}
	}

	public void stopLorveraBannerAutoReload() {
		// Passing 0 works because neither this setter nor didLorveraBannerViewCreated restarts the
		// timer unless the interval is above zero.
		setLorveraBannerAutoReload(0);
	}

	public void reloadLorveraBanner() {
		clearBeanAndReload();
	}

	/**
	 * Stored only; these delays take effect on the next banner view created, not on one already
	 * shown.
	 */
	public void setLorveraBannerFadeoutDelay(int start, int end) {
		this.fadeOutDelayStart = start;
		this.fadeOutDelayEnd = end;
	}

	/**
	 * Read in didLorveraBannerViewCreated, so a new direction affects the next banner view only.
	 */
	public void setLorveraBannerFadeOutDirection(LorveraBannerFadeOutDirection direction) {
		fadeOutDirection = direction;
	}

	/**
	 * Only this controller's reference changes; the listener is passed to a banner view when that
	 * view is created.
	 */
	public void setLorveraBannerControllerListener(LorveraBannerControllerListener listener) {
		lorveraBannerControllerListener = listener;
	}

	public void setPopupActivityActive(boolean active) {
		popupActivityActive = active;
	}

	public void setPromptMessage(String promptMessage1, String promptMessage2, String promptMessage3, String promptMessage4, String promptMessage5) {
		this.promptMessage1 = promptMessage1;
		this.promptMessage2 = promptMessage2;
		this.promptMessage3 = promptMessage3;
		this.promptMessage4 = promptMessage4;
		this.promptMessage5 = promptMessage5;
		// Pushes the messages at once to whichever view or client already exists for this type; if
		// none exists yet, the call does nothing until the target is created.
		updatePromptMessage();
	}

	/**
	 * Sets a flag so later view-created callbacks return early, and stops the auto reload timer;
	 * a fetch already under way still runs.
	 */
	public void destroy() {
		this.destroyed = true;
		stopAutoReload();
	}

	private boolean destroyed = false;

	/**
	 * Returns true at most once per preference store, and only while showSurveyWhenFirstLaunch is
	 * false. The first call finds no key, reads false, commits true and returns true. Later calls
	 * read true and return false. When the constant is true it returns false without touching the
	 * preferences.
	 */
	private boolean isFirstPopup() {
		boolean ret = false;
		if (LorveraConstant.showSurveyWhenFirstLaunch == false) {
			SharedPreferences mPopupPreference = activity.getSharedPreferences("Lorvera", Context.MODE_PRIVATE);
			boolean firstPopupShowed = mPopupPreference.getBoolean("firstPopupShowed", false);
			if (firstPopupShowed == false) {
				mPopupPreference.edit().putBoolean("firstPopupShowed", true).commit();
			}
			ret = !firstPopupShowed;
		}
		return ret;
	}

	/**
	 * Uploads every answer stored in the "LorveraSurvey" preferences as a GET query on a new
	 * thread, at most once an hour.
	 */
	private void submitSurveyResult() {
		if (submittingSurveyResult) {
			return;
		}
		submittingSurveyResult = true;

		SharedPreferences mSubmitPreferences = this.activity.getSharedPreferences(
				"LorveraSurveySubmit", Context.MODE_PRIVATE);

		// The default of -1 makes the hour check pass on the very first run.
		long lastSubmitTime = mSubmitPreferences.getLong("lastSubmitTime", -1);

		// Seconds, to match the 3600 limit. For example, with a last submit at 1000 and now 4500
		// the gap is 3500, so nothing is sent.
		long now = System.currentTimeMillis() / 1000;

		// submit at most once an hour
		if (now - lastSubmitTime > 3600) {

			SharedPreferences.Editor editor = mSubmitPreferences.edit();
			// The time is committed before the answers are read, so a run that finds no data still
			// uses up the hour.
			editor.putLong("lastSubmitTime", now);

			editor.commit();
		} else {
			submittingSurveyResult = false;
			return;
		}
		LorveraLogController.debug("[LorveraBannerController] start submitSurveyResult()");
		SharedPreferences mPreferences = this.activity.getSharedPreferences("LorveraSurvey", Context.MODE_PRIVATE);
		Map<String, ?> map = mPreferences.getAll();
		// The entry count is taken once so the loop can tell the last pair and leave off its
		// trailing &.
		final int size = map.size();
		if (!map.isEmpty()) {
			LorveraLogController.debug("[LorveraBannerController] data found, start connection!");
			String urlString = "http://" + LorveraConstant.lorveraSurveyResponseURL + "?";
			int index = 0;
			// Each key=value pair is joined with & except after the last; for two entries a=1 and
			// b=2 this gives ...?a=1&b=2. Keys and values are URL-encoded, with null written as an
			// empty value.
			for (Map.Entry<String, ?> entry : map.entrySet()) {
				String key = entry.getKey();
				String value = "";

				if (entry.getValue() == null) {
					value = "";
				} else {
					value = entry.getValue().toString();
				}

				try {
					urlString = urlString + java.net.URLEncoder.encode(key, "utf-8") + "=" + java.net.URLEncoder.encode(value, "utf-8");
				} catch (java.io.UnsupportedEncodingException e) {
					LorveraLogController.error("[LorveraBannerController] submitSurveyResult()", e);
				}
				index++;
				if (!(index == size)) {
					urlString = urlString + "&";
				}
			}

			(new Thread(new SurveySubmitTask(this, urlString, mPreferences))).start();
		} else {
			LorveraLogController.debug("[LorveraBannerController] No data stored in shared preferences, submitSurveyResult() end.");
			// No task was started, so the flag is cleared here; when data is found, the submit
			// task holds it until it resets it.
			submittingSurveyResult = false;
		}
	}

	/**
	 * Popup and survey clients are static fields on their makers, so they are shared rather than
	 * owned by this controller.
	 */
	private void updatePromptMessage() {
		if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_BANNER && lorveraView != null) {
			this.lorveraView.setPromptMessage(promptMessage1, promptMessage2, promptMessage3, promptMessage4, promptMessage5);
		}
		else if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_POPUP
				&& LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null) {
			LorveraPopupWebViewMaker.lorveraPopupWebViewClient.setPromptMessage(promptMessage1, promptMessage2, promptMessage3,
					promptMessage4, promptMessage5);
		}
		else if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY
				&& LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient != null) {
			LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient.setPromptMessage(promptMessage1, promptMessage2, promptMessage3,
					promptMessage4, promptMessage5);
		}
	}

	/**
	 * A bean is valid only when it is non-null and its trimmed id is present and not "0". For
	 * example, " 0 " is invalid and "12" is valid.
	 */
	private boolean isValidBean(LorveraBean lorveraBean) {
		if (lorveraBean==null) {
			return false;
		}
		String bId = lorveraBean.id;
		if (bId != null) {
			bId = bId.trim();
			if (bId.equals("0")) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	private void loadSurveyBean() {
		LorveraLogController.debug("[LorveraBannerController] getLorveraSurveyBeanFromServer() lorveraBean = [" + lorveraBean + "]");
		if (lorveraBean != null) {
			return;
		}
		this.bannerStatus = LorveraBannerStatus.LORVERA_STATUS_LOADING;
		// Changing the type here is what makes createWebView build a survey view once the bean
		// arrives.
		bannerType = LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY;
		try {
			// The getter reports back through didDeviceIDReceived, which starts the request. The
			// bean maker created next is read by that request task through getLorveraBeanMaker.
			new LorveraDeviceIdGetter(this.activity, this);
			lorveraBeanMaker = new LorveraSurveyBeanMaker(this.activity);
		} catch (Exception e) {
			LorveraLogController.error("[LorveraBannerController] getLorveraSurveyBeanFromServer()", e);
		}
	}
	
	private void loadLorveraBeanFromServer() {
		LorveraLogController.debug("[LorveraBannerController] getLorveraBeanFromServer() lorveraBean = [" + lorveraBean + "]");
		if (lorveraBean != null) {
			return;
		}
		this.bannerStatus = LorveraBannerStatus.LORVERA_STATUS_LOADING;
		try {
			new LorveraDeviceIdGetter(this.activity, this);
			lorveraBeanMaker = new LorveraBeanMaker(this.activity);
		} catch (Exception e) {
			// Unlike the survey path, a failure here also stops auto reload, so a timer does not
			// keep retrying.
			LorveraLogController.error("[LorveraBannerController] getLorveraBeanFromServer()", e);
			stopAutoReload();
		}
	}

	/**
	 * Runs once a fetch finishes and picks the maker for the current type. Only banners check for
	 * a missing bean; popup and survey makers get the bean as it is.
	 */
	private void createWebView() {
		if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_BANNER) {
			if (this.lorveraBean == null) {
				// The no-ad callback is posted to the UI thread because this can run on the
				// request thread.
				this.activity.runOnUiThread(new Runnable() {
					public void run() {
						if (lorveraBannerControllerListener != null) {
							lorveraBannerControllerListener.openNoAdCallback(LorveraBannerController.this);
						}
					}
				});
			} else {
				// Banners need only the width; popups and surveys also take the height, and popups
				// the orientation.
				this.bannerWebViewMaker = new LorveraBannerWebViewMaker(this, this.activity, this.adCode, this.lorveraBean, (int) bannerWidth,
						this, this);
			}
		} else if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_POPUP) {
			LorveraPopupWebViewMaker.createPopupWebView(this, this.activity, this.adCode, this.lorveraBean, (int) bannerWidth,
					(int) bannerHeight, this, this, landscape);
		} else if (bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
			LorveraSurveyWebViewMaker.createSurveyWebView(this, this.activity, this.adCode, this.appIdString,
					this.lorveraBean, (int) bannerWidth,
					(int) bannerHeight, this, this);
		}
	}

	/**
	 * The timer is reused if it exists, and a task is scheduled only when none is pending, so
	 * calling this twice does not double the reloads. With an interval of 30000, the first reload
	 * comes after 30 seconds and then every 30 seconds.
	 */
	private void startAutoReload() {
		if (autoReloadTimer == null) {
			autoReloadTimer = new Timer("mAutoReloadTimer");
		}
		if (autoReloadTimerTask == null) {
			autoReloadTimerTask = new BannerRefreshTimerTask(this);
			autoReloadTimer.scheduleAtFixedRate(autoReloadTimerTask, autoReloadInterval, autoReloadInterval);
		}
		autoReloadActive = true;
	}

	/**
	 * A cancelled Timer cannot schedule again, so both references are nulled to make
	 * startAutoReload build fresh ones.
	 */
	private void stopAutoReload() {

		if (autoReloadTimerTask != null) {
			autoReloadTimerTask.cancel();
			autoReloadTimerTask = null;
		}
		if (autoReloadTimer != null) {
			autoReloadTimer.cancel();
			autoReloadTimer = null;
		}
		autoReloadActive = false;
	}

	/**
	 * Runs from the timer thread, so the fetch is posted to the UI thread; dropping the bean is
	 * what lets loadLorveraBeanFromServer proceed.
	 */
	private void clearBeanAndReload() {
		lorveraBean = null;
		activity.runOnUiThread(new BannerReloadRunnable(this));
	}

	/**
	 * Each device id result starts its own request thread, keeping the network call off the
	 * caller's thread.
	 */
	@Override
	public void didDeviceIDReceived(final LorveraDeviceIdGetter lorveraDeviceIdGetter) {
		(new Thread(new AdRequestTask(this, lorveraDeviceIdGetter))).start();
	}

	@Override
	public void webViewLoadFailed() {
		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didLoadFailed");
			lorveraBannerControllerListener.didLoadFailed(this);
		}
	}

	@Override
	public void webViewDidClick() {
		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didClick");
			// A reload may have just cleared the bean; the click is then reported without its URL.
			lorveraBannerControllerListener.didClick(this, this.lorveraBean == null ? null : this.lorveraBean.url);
		}
	}

	/**
	 * Only banners reach this callback, so the casts assume lorveraView is a LorveraBannerView.
	 * Shown is set before listeners hear of it; resizing comes after.
	 */
	@Override
	public void bannerWebViewDidPageFinished() {
		((LorveraBannerView) lorveraView).setBannerShown(true);
		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didShowBanner, type = Banner");
			lorveraBannerControllerListener
					.didShowBanner(this);
		}
		((LorveraBannerView) lorveraView).resizeBanner();
	}

	@Override
	public void didLorveraSurveyWebViewCreated() {
		// Leaves early after destroy, while the host says a popup activity is already up, or once
		// this controller has started one.
		if (destroyed || popupActivityActive || activityStarted) {
			return;
		}

		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didLoadBanner, type: Survey");
			lorveraBannerControllerListener
					.didLoadBanner(this);
		}

		// The survey client is static, so it is pointed at this controller before the activity
		// that uses it starts.
		LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient.setLorveraBannerController(this);
		Intent popupIntent = new Intent(this.activity, LorveraSurveyActivity.class);
		// The survey activity takes the popup's start-mode constant and intent keys.
		popupIntent.putExtra("lorvera_popup_starting_mode_key", LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME);
		popupIntent.putExtra("lorvera_popup_ad_code_key", adCode);
		popupIntent.putExtra("lorvera_popup_lorvera_bean_key", lorveraBean);

		// startActivity only queues the launch, so the didShowBanner that follows is reported
		// before the screen is actually visible.
		activity.startActivity(popupIntent);
		activityStarted = true;

		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didShowBanner, type: Survey");
			lorveraBannerControllerListener
					.didShowBanner(this);
		}
	}

	@Override
	public void didLorveraPopupWebViewCreated() {
		if (destroyed || popupActivityActive || activityStarted) {
			return;
		}

		// The campaign type and the cached prompt messages are copied from and to the shared popup
		// client before the activity starts, so createLorveraBrowserActivity can pass the type
		// later.
		this.campaignType = LorveraPopupWebViewMaker.lorveraPopupWebViewClient.getCampaignType();
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.setPromptMessage(promptMessage1, promptMessage2, promptMessage3,
				promptMessage4, promptMessage5);

		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didLoadBanner, type = PopUp");
			lorveraBannerControllerListener
					.didLoadBanner(this);
		}

		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.setLorveraBannerController(this);
		Intent popupIntent;
		// A bean with a video URL opens the video screen; a bean cleared by a reload meanwhile
		// opens the prepared popup.
		if (lorveraBean != null && lorveraBean.videoUrl != null) {
			popupIntent = new Intent(this.activity, LorveraVideoActivity.class);
		}
		else {
			popupIntent = new Intent(this.activity, LorveraPopupActivity.class);
		}

		popupIntent.putExtra("lorvera_popup_starting_mode_key", LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME);
		popupIntent.putExtra("lorvera_popup_ad_code_key", adCode);
		popupIntent.putExtra("lorvera_popup_lorvera_bean_key", lorveraBean);
		popupIntent.putExtra("lorvera_popup_landscape", this.landscape);

		activity.startActivity(popupIntent);
		activityStarted = true;

		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didShowBanner, type = PopUp");
			lorveraBannerControllerListener
					.didShowBanner(this);
		}
	}
	
	@Override
	public void didLorveraBannerViewCreated(LorveraBannerView bannerView) {
		// A view created after destroy is not attached or reported.
		if (destroyed) {
			return;
		}
		// A reload's new view replaces the old one, which is removed from its parent before the
		// reference moves.
		if (this.lorveraView != null) {
			ViewGroup parentGroup = (ViewGroup) this.lorveraView.getParent();
			parentGroup.removeView(this.lorveraView);
		}
		// The listener and fade direction are set before loadContent runs; the fade delay is
		// applied after it.
		bannerView.setLorveraBannerControllerListener(lorveraBannerControllerListener);

		bannerView.setBannerFadeOutDirection(fadeOutDirection);

		this.campaignType = bannerView.bannerCampaignType;
		this.lorveraView = bannerView;
		this.lorveraView.setLorveraBannerController(this);
		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didLoadBanner, type = Banner");
			lorveraBannerControllerListener
					.didLoadBanner(this);
		}

		this.lorveraView.loadContent();

		if (fadeOutDelayStart > 0 && fadeOutDelayEnd > 0) {
			((LorveraBannerView) this.lorveraView).setFadeOutDelay(fadeOutDelayStart, fadeOutDelayEnd);
		}

		// Starts a reload interval that was set before any view existed, since
		// setLorveraBannerAutoReload only starts the timer once a view is present.
		if (autoReloadInterval > 0 && !autoReloadActive) {
			startAutoReload();
		}
	}

	@Override
	public void createLorveraBrowserActivity(String url) {

		// The browser activity gets this controller and listener through static setters, not the
		// intent; the intent carries the type, campaign, ad code, orientation and URL.
		LorveraBrowserActivity.setLorveraBannerController(this);
		LorveraBrowserActivity.setLorveraBannerControllerListener(this.lorveraBannerControllerListener);
		LorveraLogController.debug("[LorveraBannerController] Start Create Lorvera Browser. URL = " + url);
		Intent lorveraBrowserIntent = new Intent(this.activity, LorveraBrowserActivity.class);
		lorveraBrowserIntent.putExtra("lorveraBannerType", bannerType);
		lorveraBrowserIntent.putExtra("lorveraCampaignType", campaignType);
		lorveraBrowserIntent.putExtra("lorvera_popup_ad_code_key", adCode);
		lorveraBrowserIntent.putExtra("lorvera_popup_landscape", this.landscape);
		lorveraBrowserIntent.putExtra("lorveraBrowserLoadUrl", url);
		activity.startActivity(lorveraBrowserIntent);
		if (lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] " + "didStartInAppBrowser");
			this.lorveraBannerControllerListener.didShowInAppBrowser(this, url);
		}
	}
}
