/*
 * Portrait survey screen showing a full-screen web view taken from static fields of
 * LorveraSurveyWebViewMaker. onCreate locks portrait, reads the bean and starting mode from the
 * extras and measures the screen, then builds the container and the web view. If the prepared web
 * view or either client is missing, the survey closes itself with an animation. The back key is
 * ignored and any stop finishes the activity. Two close paths share one closing flag, so only the
 * first of them to run plays its animation.
 */
package com.lorvera.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraSurveyWebView;
import com.lorvera.android.webview.chromeClient.LorveraSurveyWebChromeClient;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker;

import unnamed.SurveyTouchListener;
import unnamed.SurveyAnimationListener;
import unnamed.SurveyCloseAnimationListener;

/**
 * Survey screen, always in portrait, using a web view prepared by LorveraSurveyWebViewMaker.
 */
public class LorveraSurveyActivity extends LorveraActivity {
	private LorveraBean lorveraBean;
	private int screenWidth = 0;
	private int screenHeight = 0;

	public static boolean backgroundWebViewClicked = false;

	private LorveraSurveyWebView webView;
	private LorveraSurveyWebViewClient webViewClient;
	private LorveraSurveyWebChromeClient webChromeClient;

	private FrameLayout container;
	private FrameLayout contentFrame;
	
	private boolean closing = false;
	private boolean finished = false;
	/**
	 * Starting mode from the intent, first-time by default; getStartingMode exposes it to other
	 * classes.
	 */
	private int startingMode = LorveraPopupActivity.START_POPUP_MODE_FIRST_TIME;
	
	/**
	 * These static accessors let classes outside this one reach the private state of a given
	 * instance.
	 */
	public static LorveraSurveyWebViewClient getWebViewClient(LorveraSurveyActivity a) {
		return a.webViewClient;
	}
	public static void setClosing(LorveraSurveyActivity a, boolean closing) {
		a.closing = closing;
	}
	
	public static void setFinished(LorveraSurveyActivity a, boolean finished) {
		a.finished = finished;
	}
	public static boolean isFinished(LorveraSurveyActivity a) {
		return a.finished;
	}
	
	public static int getStartingMode(LorveraSurveyActivity a) {
		return a.startingMode;
	}

	// ******************************************************************************
	// ******************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!LorveraUtil.enableLorveraBanner()) {
			LorveraLogController.debug("[LorveraSurveyActivity] onCreate(): Disable show lorvera popup on Android 3.x");
			finish();
		} else {
			Intent currentIntent = getIntent();
			Bundle extras = currentIntent.getExtras();
			
			// Portrait is requested here only when the current orientation differs; the request
			// after the try block sets it regardless.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) { // Always portrait
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			
			// A failed cast or missing extras is only logged, leaving lorveraBean null.
			try {
				lorveraBean = (LorveraBean) extras.get(LorveraPopupActivity.LORVERA_POPUP_LORVERA_BEAN_KEY);
				// When the extra is absent the first-time mode is used.
				startingMode = extras.getInt(LORVERA_POPUP_STARTING_MODE_KEY, LorveraPopupActivity.START_POPUP_MODE_FIRST_TIME);
				LorveraLogController.debug("[LorveraSurveyActivity] onCreate(): lorveraBean = [" + (lorveraBean == null ? "null" : lorveraBean.id) + "]");
			} catch (Exception exception) {
				LorveraLogController.error("[LorveraSurveyActivity] onCreate()", exception);
			}
			
			// Requested again unconditionally, so portrait stays fixed even when it already
			// matched.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			// This screen size becomes the web view size in setupWebView.
			screenWidth = LorveraUtil.getScreenWidth(this);
			screenHeight = LorveraUtil.getScreenHeight(this);
			
			getInformationFromMetaData();
			
			// Order matters: setupWebView adds contentFrame to the container created here.
			setupContainer();
			
			setupWebView();
		}
	}
	
	private void setupContainer() {
		container = new FrameLayout(this);
		container.setBackgroundColor(0xE6FFFFFF);
		container.setVisibility(View.INVISIBLE);
		setContentView(container);
		
		AnimationSet  animationSet  = new AnimationSet(true);
		AlphaAnimation alphaAnim = new AlphaAnimation(0.4f, 1.0f);
	                          alphaAnim.setDuration(200L);
	                          alphaAnim.setFillAfter(true);
	                   animationSet.addAnimation(alphaAnim);     
	                 ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			                  scaleAnim.setDuration(200L);
			                  scaleAnim.setFillAfter(true);
			       animationSet.addAnimation(scaleAnim);
		container.startAnimation(animationSet);
		container.setVisibility(View.VISIBLE);
	}
	
	// ******************************************************************************
	// ******************************************************************************
	private void setupWebView() {
		if (contentFrame == null) {
			contentFrame = new FrameLayout(this);			
		}
		contentFrame.setBackgroundColor(0xFFFFFFFF);
		
		FrameLayout.LayoutParams gravityParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		gravityParams.gravity = Gravity.CENTER;
		
		// Taken from the static maker fields only when none is held. At that point the chrome
		// client is given this activity as its root activity.
		if (webView == null ) {
			webView = LorveraSurveyWebViewMaker.lorveraSurveyWebView;
			webViewClient =  LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient;
			webChromeClient = LorveraSurveyWebViewMaker.lorveraSurveyWebChromeClient;
			// A missing chrome client is left to the null check below, which closes the survey.
			if (webChromeClient != null) webChromeClient.setRootActivity(this);
		}
		
		// If any of the three is missing, the survey closes at once, and contentFrame is still
		// added below, empty.
		if (webView != null && webViewClient != null && webChromeClient != null) {
			webView.setOnTouchListener(new SurveyTouchListener(this));
			webViewClient.setSurveyActivity(this);
			
			// The web view fills the screen size measured in onCreate and is centred in the frame.
			FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
			webViewLayoutParams.gravity = Gravity.CENTER;
			
			contentFrame.addView(webView, webViewLayoutParams);
			
			webView.requestFocus();
		} else {
			closeWithAnimation();
		}
		
		container.addView(contentFrame, gravityParams);
	}
	
	/**
	 * Plays the same shrink-and-fade as close() but reports to SurveyAnimationListener. Both
	 * methods check and set closing, so whichever runs first is the only one to animate.
	 */
	private synchronized void closeWithAnimation() {
		if (!closing) {
			closing = true;
			
			AnimationSet animationSet = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
			alphaAnim.setDuration(200L);
			alphaAnim.setFillAfter(true);
			animationSet.addAnimation(alphaAnim);
			ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setDuration(200L);
			scaleAnim.setFillAfter(true);
			animationSet.addAnimation(scaleAnim);
			
			container.startAnimation(animationSet);
			animationSet.setAnimationListener(new SurveyAnimationListener(this));
			container.setVisibility(View.GONE);
		}
	}
	
	// The back key is ignored on the survey
	@Override
	public void onBackPressed() {}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Every stop finishes the survey, after the superclass has handled the stop.
		finish();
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
		// After an early finish or a missing prepared web view, these fields are null.
		if (container != null) container.removeAllViews();
		if (contentFrame != null) contentFrame.removeAllViews();
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		webViewClient = null;
		webChromeClient = null;
		
		super.onDestroy();
	}
	
	// ******************************************************************************
	// ******************************************************************************
	public void closeActivity() {
		// Public entry to the protected close() for other classes.
		close();
	}
	
	// The closing animation runs only once
	@Override
	protected synchronized void close() {
		// Its events go to SurveyCloseAnimationListener, unlike closeWithAnimation. setClosing can
		// reset the shared flag from outside.
		if (!closing) {
			closing = true;
			
			AnimationSet 	  animationSet  = new AnimationSet(true);
			AlphaAnimation    alphaAnim = new AlphaAnimation(1.0f, 0.0f);
	                          alphaAnim.setDuration(200L);
	                          alphaAnim.setFillAfter(true);
	                          animationSet.addAnimation(alphaAnim);
	                ScaleAnimation    scaleAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		                              scaleAnim.setDuration(200L);
	                                  scaleAnim.setFillAfter(true);
	                   animationSet.addAnimation(scaleAnim);
			container.startAnimation(animationSet);
			animationSet.setAnimationListener(new SurveyCloseAnimationListener(this));
			container.setVisibility(View.GONE);
		}
	}
}
