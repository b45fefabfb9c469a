/*
 * Shrinks the banner's height by one on each run and hides the banner once the height reaches
 * zero, so repeated runs collapse it step by step.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerCountdownRunnable implements Runnable {
	final LorveraBannerView banner;
	
	public BannerCountdownRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		LorveraBannerView.setBannerHeight(banner, LorveraBannerView.getBannerHeight(banner) - 1);
        // New params use the stored width and the just-lowered height; for example, height 3
        // becomes 2 and the banner is laid out 2 tall.
        LorveraBannerView.applySuperLayoutParams(banner, new LinearLayout.LayoutParams( LorveraBannerView.getBannerWidth(banner), LorveraBannerView.getBannerHeight(banner)));
        // At zero or below, the banner leaves layout and its three state flags are cleared, the
        // same state BannerHideRunnable sets.
        if(LorveraBannerView.getBannerHeight(banner) <= 0) {
        	banner.setVisibility(View.GONE);
        	LorveraBannerView.setScrollable(banner, false);
        	LorveraBannerView.setFadingOut(banner, false);
        	LorveraBannerView.setAnimating(banner, false);
        }
	}

}
