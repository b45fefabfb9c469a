/*
 * Full-screen in-app browser that opens with a grow-and-fade-in animation. onCreate reads the ad
 * code, banner and campaign types, target URL and orientation from the starting intent, locks the
 * screen to that orientation and builds a FooterBrowserLayout around the URL. A controller and
 * listener are handed in through static setters before launch; onDestroy reports the close to that
 * listener and then clears both. Closing plays a shrink-and-fade animation guarded by the closing
 * flag, and the back key first lets the layout step back through pages.
 */
package com.lorvera.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.client.LorveraBrowserWebViewClient.LorveraBrowserWebViewClientCallback;

import unnamed.BrowserCloseAnimationListener;
import unnamed.FooterBrowserLayout;

public class LorveraBrowserActivity extends LorveraActivity implements LorveraBrowserWebViewClientCallback {
	
	public static final String LORVERA_BROWSER_LOAD_URL = "lorveraBrowserLoadUrl";
	public static final String LORVERA_BANNER_TYPE_KEY = "lorveraBannerType";
	public static final String LORVERA_CAMPAIGN_TYPE_KEY = "lorveraCampaignType";

	private String loadUrl = "";
	
	// ----------------------------------------------------------------------------------
	private FooterBrowserLayout browserView;
	private boolean orientationChanged  = false;
	private boolean closedByButton = false;
	private boolean closeDisabled = false;

	private String adCode = "";

	// ----------------------------------------------------------------------------------
	private LorveraConstant.LorveraBannerType   bannerType  = null;
	private LorveraConstant.LorveraBannerCampaignType campaignType = null;
	
	private boolean landscape = false;

	/**
	 * Static, so they can be set before the activity exists; onDestroy clears them, so each launch
	 * needs them set again.
	 */
	private static LorveraBannerController lorveraBannerController;
	private static LorveraBannerControllerListener lorveraBannerControllerListener;

	public static void setLorveraBannerController(LorveraBannerController controller) {
		lorveraBannerController = controller;
	}
	
	public static void setLorveraBannerControllerListener(LorveraBannerControllerListener listener) {
		lorveraBannerControllerListener = listener;
	}

	private boolean closing = false;
	/**
	 * These static accessors let classes outside this one read or change the private state of a
	 * given instance.
	 */
	public static LorveraConstant.LorveraBannerCampaignType getLorveraBannerCampaignType(LorveraBrowserActivity a) {
		return a.campaignType;
	}
	public static void setClosing(LorveraBrowserActivity a, boolean closing) {
		a.closing = closing;
	}
	public static String getAdCode(LorveraBrowserActivity a) {
		return a.adCode;
	}

	// ******************************************************************************
	// ******************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window flag is set only on API 11 and above, and only when LorveraUtil allows
		// hardware acceleration.
		if( LorveraUtil.supportHardwareAccelerated() &&  Build.VERSION.SDK_INT >= 11 ) {
			getWindow().setFlags(0x01000000, 0x01000000); // WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
		}
		
		// When banners are disabled the activity finishes at once and browserView stays null,
		// which the later methods check for.
		if (!LorveraUtil.enableLorveraBanner()) {
			LorveraLogController.debug("[LorveraBrowserActivity] LorveraInAppBanner(): Disable show lorvera banner on Android 3.x");
			finish();
		} else {
			Intent currentIntent = getIntent();
			   landscape            = currentIntent.getBooleanExtra("lorvera_popup_landscape", false);
			    adCode              = currentIntent.getStringExtra("lorvera_adcode_key");
			   // The lorvera_adcode_key extra is preferred, and the popup ad code key is read only
			   // when that extra is absent.
			   if( adCode == null ) {
				    adCode          = currentIntent.getStringExtra(LORVERA_POPUP_DYNAMIC_AD_CODE_KEY);
			   }
			   bannerType           = (LorveraConstant.LorveraBannerType) currentIntent.getSerializableExtra(LORVERA_BANNER_TYPE_KEY);
			   campaignType         = (LorveraConstant.LorveraBannerCampaignType) currentIntent.getSerializableExtra(LORVERA_CAMPAIGN_TYPE_KEY);
			   loadUrl              = currentIntent.getStringExtra(LORVERA_BROWSER_LOAD_URL);
			
			if (landscape) {
				// The wanted orientation is requested only when the current one differs, and
				// orientationChanged records that a request was made.
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					orientationChanged = true;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			} else {
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
					orientationChanged = true;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
			
			int popupWidth = LorveraUtil.getScreenWidth(this);
			int popupHeight = LorveraUtil.getScreenHeight(this);
			
			// In landscape the two screen readings are passed in swapped order, so readings of
			// 1080 wide and 1920 high reach the layout as 1920 then 1080.
			if (landscape) {
				browserView = new FooterBrowserLayout(this, this, loadUrl, popupHeight, popupWidth);
			} else {
				browserView = new FooterBrowserLayout(this, this, loadUrl, popupWidth, popupHeight);
			}
			
		    // Opening animation: over 200 ms the view fades from 40% to full opacity while growing
		    // from half to full size about its centre, and fillAfter keeps the final state.
		    AnimationSet 	  animationSet	 = new AnimationSet(true);
			AlphaAnimation    alphaAnim 	 = new AlphaAnimation(0.4f, 1.0f);
		          		      alphaAnim.setDuration(200L);
		          		      alphaAnim.setFillAfter(true);
		          	animationSet.addAnimation(alphaAnim);     
		        ScaleAnimation    scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
	                          	  scaleAnim.setDuration(200L);
	                              scaleAnim.setFillAfter(true);
	                   animationSet.addAnimation(scaleAnim);
			
			setContentView(browserView);
			browserView.startAnimation(animationSet);
			browserView.setVisibility(View.VISIBLE);
		}
	}

	public void lorveraBrowserCloseButtonClicked(){
		closedByButton = true;
		// Uses the result code defined by LorveraPopupActivity, for a caller that started this
		// activity for a result.
		setResult(LorveraPopupActivity.LORVERA_POPUP_ACTIVITY_RESULT_CODE);
        finish();
	}
    
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Any stop not caused by the close button, such as leaving the app, ends the browser; the
		// button path has already called finish.
		if(!closedByButton){
			finish();
		}
	
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (lorveraBannerControllerListener != null) {
			// The listener is told about the close, with the controller's own ad code, before the
			// static references below are cleared.
			lorveraBannerControllerListener.didCloseInAppBrowser(lorveraBannerController, lorveraBannerController.adCode);
		}
		
		// browserView is null when banner display is disabled and onCreate finished early.
		if (browserView != null) browserView.destroy();
		browserView = null;
		lorveraBannerController = null;
		lorveraBannerControllerListener = null;
		
		super.onDestroy();
	}

	// ******************************************************************************
	// ******************************************************************************
	// Lorvera Activities' close function; the closing animation runs only once
	@Override
	public synchronized void close() {
		// setClosing lets other classes reset this flag. The animation mirrors the opening one and
		// hands its events to BrowserCloseAnimationListener.
		if (!closing) {
			closing = true;
			
			AnimationSet 	  animationSet  = new AnimationSet(true);
			AlphaAnimation    alphaAnim 	= new AlphaAnimation(1.0f, 0.0f);
			          		  alphaAnim.setDuration(200L);
			          		  alphaAnim.setFillAfter(true);
			          	animationSet.addAnimation(alphaAnim);     
			        ScaleAnimation    scaleAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		                          	  scaleAnim.setDuration(200L);
		                              scaleAnim.setFillAfter(true);
		                   animationSet.addAnimation(scaleAnim);
			browserView.startAnimation(animationSet);
			animationSet.setAnimationListener(new BrowserCloseAnimationListener(this));
			browserView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setCustomProgress(int progress) {
		if (browserView != null) {
			browserView.setProgress(progress);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (browserView != null) {
				// A true result from the layout means there is no earlier page, so the browser
				// closes unless closeDisabled is set. A false result means the layout used the key
				// itself.
				if (browserView.onBackPressed()) {
					if (!closeDisabled) {
						close();
					}
				} else {
					// browser can go back to the previous page
					return true;
				}
			} else {
				if (!closeDisabled) {
					close();
				}
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, evt);
		}
	}	
}
