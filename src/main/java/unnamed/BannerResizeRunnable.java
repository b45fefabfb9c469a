/*
 * Takes a content size reported as text, scales the height by screen density into the stored
 * banner height, then applies that height with the stored width to the WebView and the banner and
 * shows the WebView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerResizeRunnable implements Runnable {
	private final String widthText;
	private final String heightText;
	final LorveraBannerView banner;
	
	public BannerResizeRunnable(LorveraBannerView banner, String width, String height) {
		this.banner = banner;
		this.widthText = width;
		this.heightText = height;
	}

	@Override
	public void run() {
		int adHeight;
		
		// the width is only parsed, not used
		Integer.parseInt(widthText);
		// Both parses throw NumberFormatException on text such as "50.5", before any size changes.
		adHeight =  Integer.parseInt(heightText);

		final float scale = banner.getResources().getDisplayMetrics().density;
		// The product is truncated: height 50 at density 1.5 gives 75, and 33 gives 49 (49.5 cut).
		LorveraBannerView.setBannerHeight(banner, (int) (adHeight * scale));

        LorveraBannerView.storeBannerLayoutParams(banner, (LinearLayout.LayoutParams) banner.webView.getLayoutParams());
        // The layout width comes from the stored banner width, not from the parsed text.
        LorveraBannerView.getBannerLayoutParams(banner).width = LorveraBannerView.getBannerWidth(banner);
        LorveraBannerView.getBannerLayoutParams(banner).height = LorveraBannerView.getBannerHeight(banner);

        banner.resizeBanner();

        banner.webView.setLayoutParams(LorveraBannerView.getBannerLayoutParams(banner));

        banner.setLayoutParams(LorveraBannerView.getBannerLayoutParams(banner));
        
		banner.webView.setVisibility(View.VISIBLE);
	}

}
