/*
 * Acts only when the browser's closing animation ends: it runs the browser's close-button handler
 * and then clears the activity's closing flag; animation start and repeat are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraBrowserActivity;

/**
 * Ends the browser once its closing animation is over.
 */
public class BrowserCloseAnimationListener implements Animation.AnimationListener {
	final LorveraBrowserActivity browser;

	public BrowserCloseAnimationListener(LorveraBrowserActivity browser) {
		this.browser = browser;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		browser.lorveraBrowserCloseButtonClicked();
		LorveraBrowserActivity.setClosing(browser, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
