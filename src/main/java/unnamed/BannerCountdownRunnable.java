package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvera.android.banner.LorveraBannerView;

/**
 * Shrinks the banner height by one pixel per run. Once the height reaches zero or below, it hides
 * the banner and clears three state flags.
 */
public class BannerCountdownRunnable implements Runnable {
	final LorveraBannerView banner;
	
	public BannerCountdownRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		LorveraBannerView.b(banner, LorveraBannerView.c(banner) - 1);
        // New params are built on each step from the stored width and the reduced height.
        LorveraBannerView.a(banner, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams( LorveraBannerView.d(banner), LorveraBannerView.c(banner)));
        if(LorveraBannerView.c(banner) <= 0) {
        	banner.setVisibility(View.GONE);
        	LorveraBannerView.a(banner, false);
        	LorveraBannerView.b(banner, false);
        	LorveraBannerView.c(banner, false);
        }
	}

}
