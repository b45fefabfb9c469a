/*
 * Hides the banner at once by removing it from layout with GONE and clearing its scrollable,
 * fading-out and animating flags.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerHideRunnable implements Runnable {
	final LorveraBannerView banner;
	
	public BannerHideRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.setVisibility(View.GONE);
    	LorveraBannerView.setScrollable(banner, false);
    	LorveraBannerView.setFadingOut(banner, false);
    	LorveraBannerView.setAnimating(banner, false);
	}

}
