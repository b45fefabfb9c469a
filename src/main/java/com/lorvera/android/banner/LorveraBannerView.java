/*
 * Hosts a banner ad inside a LinearLayout backed by a web view, and loads either a generated image
 * page or a URL. It then sizes itself from the width and height the page reports. Page script
 * calls the JavascriptInterface methods on the bridge thread, and these post their work to the UI
 * thread through rootActivity.runOnUiThread. When the size cannot be read yet, a Timer retries
 * every 400 ms, and the banner is hidden once more than ten tries have been counted. Helper
 * runnables and tasks from another package reach the private state through the static accessors. A
 * fade-out thread shrinks the height step by step until it reaches zero, then reports the banner
 * hidden.
 */
package com.lorvera.android.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraBannerWebView;
import com.lorvera.android.webview.chromeClient.LorveraBannerWebChromeClient;
import com.lorvera.android.webview.client.LorveraBannerWebViewClient;

import java.util.Timer;

import unnamed.BannerFadeOutDelay;
import unnamed.BannerResizeRunnable;
import unnamed.BannerSizeCheckTask;
import unnamed.BannerImageSizeRunnable;
import unnamed.BannerCountdownRunnable;
import unnamed.BannerHideRunnable;
import unnamed.BannerDestroyRunnable;
import unnamed.BannerTouchInterceptRunnable;
import unnamed.BannerScriptCheckCallback;
import unnamed.BannerSizeScriptRunnable;
import unnamed.BannerWidthQueryRunnable;
import unnamed.EvaluateSizeTask;

@SuppressLint("NewApi")
public class LorveraBannerView extends LorveraView {
	/**
	 * The image-size formula multiplies and divides by this width, so its value cancels out of the
	 * resulting height.
	 */
	private double referenceWidth 							= 320;
	private double scale;

	private int fadeOutDelay;
	/**
	 * Total shrink time in milliseconds, which runFadeOutAnimation spreads evenly over the
	 * banner's starting height.
	 */
	private int fadeOutTime;
	private boolean fadeOutEnabled							= false;
	
	private boolean scrollable								= false;
	private boolean fadingOut								= false;
	private boolean animating								= false;
	private boolean loading									= false;
	private boolean destroyed 								= false;
	
    public LorveraConstant.LorveraBannerCampaignType bannerCampaignType;
    
	private int autoReloadInterval							= 20000;
	private int fadeOutStep 								= 100;
	
	/**
	 * Number of size checks tried so far; once it passes 10, the banner is hidden and the listener
	 * gets the no-ad callback.
	 */
	private int dynamicCount 								= 0;
	/**
	 * Runs the 400 ms retries. scheduleRetry creates it if needed, while checkDynamicCount uses
	 * whatever setTimer stored.
	 */
	private Timer timer;
	
	private LorveraBean bean;
	private int bannerWidth;
	private int bannerHeight;
	private double initialWidth;
	
	/**
	 * Set once a content or image size has arrived; after that, resizeHeight does nothing.
	 */
	private boolean sizeKnown;
	private LorveraConstant.LorveraBannerFadeOutDirection fadeOutDirection;
	private LinearLayout.LayoutParams bannerLayoutParams;
	
	/**
	 * bannerWidth starts as the truncated initial width (320.9 becomes 320) and bannerHeight
	 * starts at 0; the size callbacks fill them in later.
	 */
	public LorveraBannerView(Activity activity, LorveraBean bean, double initialWidth) {
	    super(activity);
	    this.bean = bean;
	    this.initialWidth = initialWidth;
	    this.bannerWidth = (int) initialWidth;
	    this.scale = 1.0f;
	}
	
	public LorveraBannerView(Activity activity, LorveraBean bean, double initialWidth, LorveraBannerController lorveraBannerController, LorveraBannerControllerListener lorveraBannerControllerListener) {
		this(activity, bean, initialWidth);
		this.lorveraBannerController = lorveraBannerController;
		this.lorveraBannerControllerListener = lorveraBannerControllerListener;
	}

	/**
	 * Wires the web view and both clients, then adds the web view as a child. The client setters
	 * also give each client a reference back to this view.
	 */
	public LorveraBannerView(Activity activity, LorveraBean bean, double initialWidth, LorveraBannerController lorveraBannerController, LorveraBannerControllerListener lorveraBannerControllerListener, LorveraBannerWebView webView, LorveraBannerWebViewClient bannerWebViewClient, LorveraBannerWebChromeClient bannerWebChromClient) {
		this(activity, bean, initialWidth, lorveraBannerController, lorveraBannerControllerListener);
		this.setWebView(webView);
		this.setWebViewClient(bannerWebViewClient);
		this.setWebChromeClient(bannerWebChromClient);
		addView(this.webView,bannerLayoutParams);
	}

	// Accessors used by the banner's helper tasks
	public static void applySuperLayoutParams(LorveraBannerView bannerView, ViewGroup.LayoutParams params) {
		bannerView.superSetLayoutParams(params);
	}

	public static int getFadeOutDelay(LorveraBannerView bannerView) {
		return bannerView.fadeOutDelay;
	}

	public static int getFadeOutTime(LorveraBannerView bannerView) {
		return bannerView.fadeOutTime;
	}

	public static void setScrollable(LorveraBannerView bannerView, boolean scrollable) {
		bannerView.scrollable = scrollable;
	}

	public static void setFadingOut(LorveraBannerView bannerView, boolean fadingOut) {
		bannerView.fadingOut = fadingOut;
	}

	public static void setAnimating(LorveraBannerView bannerView, boolean animating) {
		bannerView.animating = animating;
	}

	public static void setTimer(LorveraBannerView bannerView, Timer timer) {
		bannerView.timer = timer;
	}

	public static Timer getTimer(LorveraBannerView bannerView) {
		return bannerView.timer;
	}

	public static void setDynamicCount(LorveraBannerView bannerView, int dynamicCount) {
		bannerView.dynamicCount = dynamicCount;
	}

	public static int getBannerWidth(LorveraBannerView bannerView) {
		return bannerView.bannerWidth;
	}

	public static void setBannerHeight(LorveraBannerView bannerView, int bannerHeight) {
		bannerView.bannerHeight = bannerHeight;
	}

	public static int getBannerHeight(LorveraBannerView bannerView) {
		return bannerView.bannerHeight;
	}

	public static void storeBannerLayoutParams(LorveraBannerView bannerView, LinearLayout.LayoutParams layoutParams) {
		bannerView.bannerLayoutParams = layoutParams;
	}

	public static LinearLayout.LayoutParams getBannerLayoutParams(LorveraBannerView bannerView) {
		return bannerView.bannerLayoutParams;
	}
	
	/**
	 * The cast relies on webViewClient having been set through setWebViewClient in this class.
	 */
	public void setBannerShown(boolean value){
		((LorveraBannerWebViewClient) webViewClient).setBannerShown(value);
	}

	public boolean isStartedAutoReload(){
		return false;
	}
	
	public void reloadLorveraBanner() {
		
	}

	/**
	 * Writes gravity into the stored layout params, so setBannerLayoutParams or updateViewSize
	 * must run first. Fading to the top pins the banner to the bottom and vice versa; any other
	 * direction leaves gravity as it was.
	 */
	public void setBannerFadeOutDirection(LorveraConstant.LorveraBannerFadeOutDirection fadeOutDirection) {
		this.fadeOutDirection = fadeOutDirection;

    	if (this.fadeOutDirection.equals(LorveraConstant.LorveraBannerFadeOutDirection.LORVERA_BANNER_FADE_OUT_TO_TOP)) {
			bannerLayoutParams.gravity = Gravity.BOTTOM;
    	} else if (this.fadeOutDirection.equals(LorveraConstant.LorveraBannerFadeOutDirection.LORVERA_BANNER_FADE_OUT_TO_BOTTOM)) {
    		bannerLayoutParams.gravity = Gravity.TOP;
    	}
	}
    
	public void setWebView(LorveraBannerWebView banerWebView){
		super.setWebView(banerWebView);
		
		// With a transparent background, only the page content shows through.
		this.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void setWebViewClient(LorveraBannerWebViewClient bannerWebViewClient){
		bannerWebViewClient.setBannerView(this);
		super.setWebViewClient(bannerWebViewClient);
	}
	
	public void setWebChromeClient(LorveraBannerWebChromeClient bannerWebChromeClient){
		bannerWebChromeClient.setBannerView(this);
		super.setWebChromeClient(bannerWebChromeClient);
	}
	
	/**
	 * Only records the values; resizeBanner is what copies the width and height onto the live
	 * layout params.
	 */
	public void updateViewSize(int width, int height, LinearLayout.LayoutParams layoutParams) {
		this.bannerWidth = width;
		this.bannerHeight = height;
		this.bannerLayoutParams = layoutParams;
	}
	public void setBannerLayoutParams(LinearLayout.LayoutParams layoutParams){
		this.bannerLayoutParams = layoutParams;
	}

	/**
	 * The fade-out starts only when both values are positive and a web view is already set;
	 * otherwise nothing is scheduled. Once enabled, the flag is never cleared here.
	 */
	public void setFadeOutDelay(int fadeOutDelay, int fadeOutTime) {
		this.fadeOutDelay = fadeOutDelay;
		this.fadeOutTime = fadeOutTime;
		
		if (this.fadeOutDelay > 0 && this.fadeOutTime > 0 && this.webView != null) {
			fadeOutEnabled = true;
			this.startFadeOutIfEnabled();
		}
	}

	/**
	 * The delay runs on its own thread because the fade loop sleeps between steps and must not
	 * block the UI thread.
	 */
	private void startFadeOutIfEnabled() {
		if (fadeOutEnabled)
			new Thread(new BannerFadeOutDelay(this)).start();
	}

	public static void startFadeOut(LorveraBannerView bannerView, int fadeOutTime){
		bannerView.runFadeOutAnimation(fadeOutTime);
	}
	
	/**
	 * A blocking loop for a background thread. It posts one countdown step per sleep until
	 * bannerHeight reaches zero, then calls didHideBanner. Any failure is logged and the banner is
	 * hidden at once on the UI thread.
	 */
	private void runFadeOutAnimation(int fadeOutTime){
		if(webView!=null){
			// The step length comes from the starting height, so the whole fade still takes about
			// fadeOutTime while bannerHeight keeps shrinking.
			int tempBannerHeight = bannerHeight;
			
			try {
				// The countdown runnable shrinks bannerHeight on the UI thread
				do {
					this.rootActivity.runOnUiThread(new BannerCountdownRunnable(this));
					
					try {
						// The step is kept to the nanosecond, so 200 ms over 250 px waits 0.8 ms, not 0.
						long stepNanos = fadeOutTime * 1000000L / tempBannerHeight;
						Thread.sleep(stepNanos / 1000000, (int) (stepNanos % 1000000));
					} catch (Exception e) {
						LorveraLogController.error("[LorveraBannerView] custFadeOutAnimation()", e);
					}
				} while (bannerHeight > 0);
				
				if (lorveraBannerControllerListener != null) {
					lorveraBannerControllerListener.didHideBanner(lorveraBannerController);
				}
			} catch (Exception e) {
				LorveraLogController.error("[LorveraBannerView] custFadeOutAnimation()", e);
				this.rootActivity.runOnUiThread(new BannerHideRunnable(this));
			}
		}
	}

	/**
	 * The destroy is posted to the UI thread because web view calls belong there; with no web
	 * view, this only logs.
	 */
	public void destoryBanner() {
		LorveraLogController.debug("[LorveraBannerView] destoryBanner() webView = " + webView);
		
		if(webView!=null){
			LorveraLogController.debug("[LorveraBannerView] destoryBanner() webView.destroy()");
			
			rootActivity.runOnUiThread(new BannerDestroyRunnable(this));
		}
	}
	
	@JavascriptInterface
	public void pageIsFinishLoading() {
		LorveraLogController.debug("[LorveraBannerView] Page is finish loading!");
	}
	
	@JavascriptInterface
	public void appIsScrollable(final boolean isScrollable) {
		LorveraLogController.debug("[LorveraBannerView] appIsScrollable(" + isScrollable + ")");
		
		// A scrollable page wants the touches itself, so the parent is asked not to intercept
		// them; a non-scrollable page leaves the parent free to scroll.
		boolean disallowInterceptTouchEvent = !isScrollable;
		
		rootActivity.runOnUiThread(new BannerTouchInterceptRunnable(this, disallowInterceptTouchEvent));
	}
	
	@JavascriptInterface
	@SuppressLint("NewApi")
	public void resizeHeight() {
		LorveraLogController.debug("[LorveraBannerView] Start resizeHeight()");
		// Skipped when there is no activity and once a size is already known.
		if (rootActivity != null && !sizeKnown) {
			// evaluateJavascript exists from KitKat on; older versions post
			// BannerSizeScriptRunnable instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Checks whether the page defines setImageSize; web view calls belong on the UI
				// thread, and the page's script calls this on the bridge thread.
				rootActivity.runOnUiThread(new Runnable() {
					public void run() {
						webView.evaluateJavascript("typeof setImageSize", new BannerScriptCheckCallback(LorveraBannerView.this));
					}
				});
			} else {
				rootActivity.runOnUiThread(new BannerSizeScriptRunnable(this));
			}
		}
	}

	@JavascriptInterface
	@SuppressLint("NewApi")
	public void evaluateWebViewWidthAndHeight() {
		// Only hops to the UI thread, where the web view may be queried.
		rootActivity.runOnUiThread(new BannerWidthQueryRunnable(this));
	}

	public static void runDynamicCount(LorveraBannerView bannerView){
		bannerView.checkDynamicCount();
	}
	
	/**
	 * The attempt is counted first, so the eleventh call (count 11) hides the view and fires
	 * openNoAdCallback. Earlier calls schedule EvaluateSizeTask on timer 400 ms later, so ten
	 * retries span roughly four seconds.
	 */
	private void checkDynamicCount() {
	    this.dynamicCount++;
	    
		LorveraLogController.debug("[LorveraBannerView] Dynamic count: " + dynamicCount);
		
		if (dynamicCount > 10) {
			setVisibility(GONE);
			
			if (lorveraBannerControllerListener != null) {
				lorveraBannerControllerListener.openNoAdCallback(lorveraBannerController);
			}
		} else {
			EvaluateSizeTask evaluateSizeTask = new EvaluateSizeTask(this);
			
			timer.schedule(evaluateSizeTask, 400);			
		}
	}
	
	@JavascriptInterface
	public void getContentSize(String width, String height) {
		// Only callers before KitKat are checked. After more than ten tries, the banner is hidden
		// and the no-ad callback runs. A width or height that is zero, empty, null or non-numeric
		// makes Integer.parseInt fail or return 0, and another try is scheduled. From KitKat on,
		// the strings pass straight through.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			if (dynamicCount > 10) {
				// Called on the bridge thread, so the banner is hidden on the UI thread.
				rootActivity.runOnUiThread(new BannerHideRunnable(this));
				
				if (lorveraBannerControllerListener != null) {
					lorveraBannerControllerListener.openNoAdCallback(lorveraBannerController);
				}
				return;
			} else {
				try {
					int w = Integer.parseInt(width);
					int h = Integer.parseInt(height);
					if (w == 0 || h == 0) {
						this.scheduleRetry();
						return;
					}
				} catch (Exception e) {
					this.scheduleRetry();
					return;
				}
			}
		}
		
    	// Both strings must be non-null. Setting sizeKnown here stops later resizeHeight calls.
    	if (width != null && height != null) {
    		sizeKnown = true;
    		
    		rootActivity.runOnUiThread(new BannerResizeRunnable(this, width, height));
    	}
    }
        
	/**
	 * Uses the same counter as checkDynamicCount, so these retries count toward the same limit of
	 * ten.
	 */
	private void scheduleRetry() {
	    dynamicCount++;
	    if (timer == null) {
	        timer = new Timer();
	    }
	    BannerSizeCheckTask bannerSizeCheckTask = new BannerSizeCheckTask(this);
	    timer.schedule(bannerSizeCheckTask, 400);
	}
	
	@JavascriptInterface
	public void getImageSize(String width, String height) {
		// Only height is checked for null, and sizeKnown is set before the strings are parsed.
		if (height != null) {
			sizeKnown = true;
			double imageWidth = Double.parseDouble(width);
			double imageHeight = Double.parseDouble(height);
			
			LorveraLogController.debug("[LorveraBannerView] getImageSize: " + imageWidth + " , " + imageHeight);
			
			DisplayMetrics metrics = rootActivity.getResources().getDisplayMetrics();
			double density = metrics.density;
			
			// This reduces to bannerWidth * imageHeight / imageWidth, truncated to int. For
			// example, a 640 x 100 image in a 960 px banner gives 100 / 640 * 320 * 3 = 150.
			bannerHeight = (int)((imageHeight / imageWidth) * referenceWidth * (bannerWidth / referenceWidth));
			
			// Converts to density-independent units, rounding up. At density 3, the 960 x 150
			// banner becomes 320 x 50.
			double newBannerWidth = Math.ceil(bannerWidth / density);
			double newBannerHeight = Math.ceil(bannerHeight / density);
			
			rootActivity.runOnUiThread(new BannerImageSizeRunnable(this, newBannerWidth, newBannerHeight));
		}
	}
	
	@Override
	public void loadContent() {
		// A null or blank html field means an image campaign built from bean.img and bean.url;
		// otherwise the html field is loaded as a URL.
		if (bean.html == null || bean.html.trim().length() == 0) {			
			loadImageCampaign(bean, this.bannerWidth, this.bannerHeight, lorveraBannerController);
		} else {
			loadHtmlCampaign(bean, lorveraBannerController);
		}
	}
	
	private void loadImageCampaign(LorveraBean bean, int bannerWidth, int bannerHeight, LorveraBannerController lorveraBannerController) {
		LorveraLogController.debug("[LorveraBannerView] loadImageCampaign from " + lorveraBannerController.toString());
		
		if (this.webViewClient != null && webView != null) {
			String bannerData = LorveraUtil.makeBanner(bean.img, bean.url, bannerWidth, bannerHeight);
			
			// Before Ice Cream Sandwich, the markup goes through loadDataWithBaseURL with a null
			// base instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
  				webView.loadData(bannerData, "text/html", "utf-8");
			} else {
				webView.loadDataWithBaseURL(null, bannerData, "text/html", "utf-8", null);
			}
		}
	}
	
	private void loadHtmlCampaign(LorveraBean bean, LorveraBannerController lorveraBannerController) {
		LorveraLogController.debug("[LorveraBannerView] loadHTMLCampaign from " + lorveraBannerController.toString());
		
		// Nothing loads unless both the web view and its client are set.
		if (webView != null) {
			if(webViewClient!=null){
				webView.loadUrl(bean.html);
			}
		}
	}

	/**
	 * Copies the stored width and height onto whatever layout params the view currently has; does
	 * nothing when it has none.
	 */
	public void resizeBanner() {
		if (getLayoutParams() != null) {
			getLayoutParams().width = bannerWidth;
			getLayoutParams().height = bannerHeight;
		}
	}

	/**
	 * Calls the inherited setLayoutParams directly; helpers reach it through
	 * applySuperLayoutParams.
	 */
	private void superSetLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
	}
}
