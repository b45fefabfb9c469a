/*
 * Popup ad screen built around a web view and clients taken from static fields of
 * LorveraPopupWebViewMaker. onCreate reads the bean and orientation from the intent, locks the
 * orientation and asks LorveraInformationGetter for the web view size. It then builds the
 * container, the centred web view and the close button in that order, since each step adds views
 * to the frame the previous step created. Configuration changes resize the web view to the new
 * screen, and the back key and the close button lead to a shrink-and-fade close that plays only
 * once. onDestroy reports the hidden popup to the web view client before tearing the views down.
 */
package com.lorvera.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraInformationGetter;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.chromeClient.LorveraPopupWebChromeClient;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import unnamed.PopupCloseClickListener;
import unnamed.PopupAnimationListener;
import unnamed.PopupHideCustomViewTask;
import unnamed.PopupGoBackTask;
import unnamed.PopupTouchListener;

/**
 * Shows an ad in a web view prepared ahead of time by LorveraPopupWebViewMaker, centred over a
 * translucent backdrop.
 */
public class LorveraPopupActivity extends LorveraActivity {

	// ********************************************************************
	// ********************************************************************
	public final static int START_POPUP_MODE_FIRST_TIME = 0;
	public final static int START_POPUP_MODE_FROM_RESUME = 1;
	
	/**
	 * Shared with other activities; the browser sets this result code when its close button is
	 * pressed.
	 */
	public final static int LORVERA_POPUP_ACTIVITY_REQUEST_CODE = 62511;
	public final static int LORVERA_POPUP_ACTIVITY_RESULT_CODE = 65874;

	public static boolean backgroundWebViewClicked = false;

	private LorveraInformationGetter informationGetter;

	private boolean landscape = false;
	private LorveraBean lorveraBean;
	/**
	 * Set when onCreate had to request a different orientation; onStop then keeps the activity
	 * alive instead of finishing it.
	 */
	private boolean orientationForced = false;
	private int startMode = START_POPUP_MODE_FIRST_TIME;
	
	private boolean stopped = false;

	private int statusBarHeight;
	private int webViewWidth = 0;
	private int webViewHeight = 0;

	private LorveraPopupWebView webView;
	private FrameLayout.LayoutParams webViewLayoutParams;
	private FrameLayout.LayoutParams webViewGravityParams;
	private LorveraPopupWebViewClient webViewClient;
	private LorveraPopupWebChromeClient webChromeClient;
	
	private FrameLayout container;
	private FrameLayout contentFrame;
	
	private ImageView closeButton;
	private Bitmap closeButtonBitmap;
	
	private boolean closing = false;
	
	/**
	 * These static accessors let classes outside this one reach the private state of a given
	 * instance.
	 */
	public static LorveraPopupWebView getWebView(LorveraPopupActivity a) {
		return a.webView;
	}
	
	public static LorveraPopupWebChromeClient getWebChromeClient(LorveraPopupActivity a) {
		return a.webChromeClient;
	}
	
	public static void setClosing(LorveraPopupActivity a, boolean closing) {
		a.closing = closing;
	}
	
	private boolean finished = false;
	public static void setFinished(LorveraPopupActivity a, boolean finished) {
		a.finished = finished;
	}
	public static boolean isFinished(LorveraPopupActivity a) {
		return a.finished;
	}

	// ********************************************************************
	// ********************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LorveraLogController.debug("[LorveraPopupActivity] onCreate()");

		if (!LorveraUtil.enableLorveraBanner()) {
			LorveraLogController.debug("[LorveraPopupActivity] onCreate(): Disable show lorvera popup on Android 3.x");
			finish();
		} else {
			Intent currentIntent = getIntent();
			
			Bundle extras = currentIntent.getExtras();
			// The bean is missing when a reload cleared it while the popup loaded; the prepared web
			// view is shown all the same.
			lorveraBean = (LorveraBean) extras.get(LORVERA_POPUP_LORVERA_BEAN_KEY);
			landscape = extras.getBoolean("lorvera_popup_landscape", false);
			// Measured once here and reused by every resize in onConfigurationChanged.
			statusBarHeight = getStatusBarHeight();

			if (landscape) {
				// The wanted orientation is requested only when the current one differs, and
				// orientationForced notes that a request was made.
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					orientationForced = true;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			} else {
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
					orientationForced = true;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}

			// When the orientation already matched, it is still requested explicitly so the screen
			// stays fixed to it.
			if (!this.orientationForced) {
				LorveraLogController.debug("[LorveraPopupActivity] forceLandscape = [" + (this.landscape ? "true" : "false") + "]");
				LorveraLogController.debug("[LorveraPopupActivity] onCreate(): lorveraBean = [" + (this.lorveraBean == null ? "null" : lorveraBean.id) + "]");

				if (this.landscape) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}

			// hasHtml is true only when a bean arrived and carries HTML; the size calculation
			// below takes it as input.
			boolean hasHtml = false;
			if (lorveraBean != null && lorveraBean.html != null)
				hasHtml = true;

			informationGetter = new LorveraInformationGetter(this, landscape, hasHtml);

			// These sizes must be read before setupWebView, which builds the web view's layout
			// params from them.
			webViewWidth = informationGetter.getWebViewWidth();
			webViewHeight = informationGetter.getWebViewHeight();

			getInformationFromMetaData();

			setupContainer();

			setupWebView();

			setupCloseButton();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		int popupWidth = LorveraUtil.getScreenWidth(this);
		int popupHeight = LorveraUtil.getScreenHeight(this);

		// Wider than tall counts as landscape: the height becomes the screen height minus the
		// status bar, and the width keeps the current aspect ratio. For example, params of
		// 720x1000 on a 1920x1080 screen with a 60 px status bar give 1020 high and
		// (int)(1020*0.72) = 734 wide.
		if (popupWidth > popupHeight) { // === Landscape ===
			// The float cast stops integer division from cutting the ratio to 0, as 720/1000 would
			// be. The width is computed first because it reads the old height, which the next line
			// overwrites.
			webViewLayoutParams.width = (int) ((popupHeight - statusBarHeight) * ((float) webViewLayoutParams.width / webViewLayoutParams.height));
			webViewLayoutParams.height = popupHeight - statusBarHeight;

			webView.setLayoutParams(webViewLayoutParams);
			// contentFrame gets its centred wrap-content params again, so it is laid out around
			// the resized web view.
			contentFrame.setLayoutParams(webViewGravityParams);
		} else { // === Portrait ===
			// Portrait fills the screen width and the height below the status bar, dropping the
			// earlier aspect ratio.
			webViewLayoutParams.width = popupWidth;
			webViewLayoutParams.height = popupHeight - statusBarHeight;

			webView.setLayoutParams(webViewLayoutParams);
			contentFrame.setLayoutParams(webViewGravityParams);
		}
	}

	// ******************************************************************************
	// ******************************************************************************
	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; 0 is returned when no id is
		// found.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}

	private void setupContainer() {
		container = new FrameLayout(this);
		container.setBackgroundColor(0xE6FFFFFF);
		// Kept invisible until the opening animation starts: a 200 ms fade from 40% opacity and
		// growth from half size about the centre, with the final state kept.
		container.setVisibility(View.INVISIBLE);
		setContentView(container);

		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(0.4f, 1.0f);
		alphaAnim.setDuration(200L);
		alphaAnim.setFillAfter(true);
		animationSet.addAnimation(alphaAnim);
		ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(200L);
		scaleAnim.setFillAfter(true);
		animationSet.addAnimation(scaleAnim);
		container.startAnimation(animationSet);
		container.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	private void setupWebView() {
		// Reuses the frame if one exists; otherwise it creates one before filling it below.
		if (contentFrame == null) {
			contentFrame = new FrameLayout(this);
		}
		contentFrame.setBackgroundColor(0xFFFFFFFF);
		
		// Centres contentFrame in the container, sized to its content.
		webViewGravityParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		webViewGravityParams.gravity = Gravity.CENTER;
		
		if (webView == null) {
			// The web view and both clients are shared static objects prepared beforehand, taken
			// only while this activity holds none.
			webView = LorveraPopupWebViewMaker.lorveraPopupWebView;
			webViewClient =  LorveraPopupWebViewMaker.lorveraPopupWebViewClient;
			webChromeClient = LorveraPopupWebViewMaker.lorveraPopupWebChromeClient;
		}
		
		// All three must exist. Otherwise close() runs at once, and contentFrame is still added
		// below but holds no web view.
		if (webView != null && webViewClient != null && webChromeClient != null) {
			// The touch listener and the client's popup activity reference tie the shared web view
			// to this instance.
			webView.setOnTouchListener(new PopupTouchListener(this));
			webViewClient.setPopupActivity(this);
			
			// Sized from the values computed in onCreate and kept as a field, so
			// onConfigurationChanged can resize it.
			webViewLayoutParams = new FrameLayout.LayoutParams(webViewWidth, webViewHeight);
			webViewLayoutParams.gravity = Gravity.CENTER;
			
			contentFrame.addView(webView, webViewLayoutParams);
			
			webView.requestFocus();
		} else {
			close();
		}
		
		container.addView(contentFrame, webViewGravityParams);
	}

	private void setupCloseButton() {
		if (closeButtonBitmap == null) {
			// Loaded only when not already held. If it comes back null, the button is still added,
			// but with no image and no margins.
			closeButtonBitmap = LorveraUtil.getAssetBitmap(this, "lorvera_image_close_button"); //close button bitmap
		}
		
		closeButton = new ImageButton(this);
		closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// Resource 0 removes the default button background, so only the bitmap is drawn.
		closeButton.setBackgroundResource(0);
		
		if (closeButtonBitmap != null) {
			closeButton.setImageBitmap(closeButtonBitmap);	
		}

		float density = getResources().getDisplayMetrics().density;
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
		if(closeButtonBitmap != null){
			// The top and right margins are half the bitmap width, so a 60 px wide image sits 30
			// px in from the top-right corner of contentFrame.
			layoutParams.setMargins(0, closeButtonBitmap.getWidth() / 2, closeButtonBitmap.getWidth() / 2, 0);
		}
		closeButton.setOnClickListener(new PopupCloseClickListener(this));
		// Added after the web view, so the frame draws it on top.
		if (contentFrame != null) contentFrame.addView(closeButton, layoutParams);
	}
	
	// The closing animation runs only once
	@Override
	public synchronized void close() {
		// setClosing lets other classes reset this flag. The animation mirrors the opening one,
		// and PopupAnimationListener receives its events.
		if (!closing) {
			closing = true;
			
			AnimationSet 	  animationSet = new AnimationSet(true);
			AlphaAnimation    alphaAnim = new AlphaAnimation(1.0f, 0.0f);
	                          alphaAnim.setDuration(200L);
			          		  alphaAnim.setFillAfter(true);
	                          animationSet.addAnimation(alphaAnim);
	                ScaleAnimation    scaleAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		                              scaleAnim.setDuration(200L);
	                                  scaleAnim.setFillAfter(true);
	                   animationSet.addAnimation(scaleAnim);
			container.startAnimation(animationSet);
			animationSet.setAnimationListener(new PopupAnimationListener(this));
			container.setVisibility(View.GONE);
		}
	}

	@Override
	public void startHideElementsByCustomView() {
		// Hides the close button while the page shows a custom view; endHideElementsByCustomView
		// shows it again.
		if( closeButton != null ) closeButton.setVisibility(View.GONE);
	}
	
	@Override
	public void endHideElementsByCustomView() {
		if( closeButton != null ) closeButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Both branches close the popup. When contentFrame exists, backPressedAndNeedToClose
			// runs first and may post a task that hides a custom view or steps the web view back.
			if (contentFrame != null && backPressedAndNeedToClose()) {
				close();
			} else {
				close();
			}
		}
		
		return false;
	}
	
	/**
	 * Returns true when there is no web view, or when no custom view is shown and the web view has
	 * no history to go back to. Otherwise it posts the matching task to the UI thread and returns
	 * false.
	 */
	public boolean backPressedAndNeedToClose() {
		boolean backPressedAndNeedToClose = false;
		if(webView != null){
			if(webChromeClient != null && webChromeClient.isInCustomView()){
				runOnUiThread(new PopupHideCustomViewTask(this));
			}else{
				if (webView.canGoBack()) { // web view can go back to the previous page
					runOnUiThread(new PopupGoBackTask(this));
				} else {
					backPressedAndNeedToClose = true;
				}
			}
		}else{
			backPressedAndNeedToClose = true;
		}
		return backPressedAndNeedToClose;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		stopped = true;

		super.onStop();

		// With a forced orientation the activity outlives a stop; otherwise any stop finishes it.
		if (!this.orientationForced) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// After an early finish or a missing prepared web view, the fields set up later are null.
		if (webViewClient != null) {
			// Notify that the popup is hidden.
			webViewClient.didHidePopup();
		}
		
		// Views are detached from their parents before the web view is destroyed, and this
		// activity's references to them are then dropped.
		if (container != null) container.removeAllViews();
		if (contentFrame != null) contentFrame.removeAllViews();
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		
		if (closeButton != null) closeButton.destroyDrawingCache();
		closeButton = null;
		closeButtonBitmap = null;

		webViewClient = null;
		webChromeClient = null;

		super.onDestroy();
	}
}
