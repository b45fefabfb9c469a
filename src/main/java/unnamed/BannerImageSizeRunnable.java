/*
 * Passes a width and height to the page's setImageSize script function, then sizes both the
 * WebView and the banner to the banner's stored width and height and shows the WebView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerImageSizeRunnable implements Runnable {
	private final double width;
	private final double height;
	final LorveraBannerView banner;
	
	public BannerImageSizeRunnable(LorveraBannerView banner, double width, double height) {
		this.banner = banner;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		
		// Java's default double form is used, so 320 and 50 give setImageSize('320.0', '50.0').
		banner.webView.loadUrl("javascript:setImageSize('" + width + "', '" + height + "')");

        // The cast requires LinearLayout params on the WebView, and this one params object, sized
        // after resizeBanner, is applied to both WebView and banner.
        LorveraBannerView.storeBannerLayoutParams(banner, (LinearLayout.LayoutParams) banner.webView.getLayoutParams());
        LorveraBannerView.getBannerLayoutParams(banner).width = LorveraBannerView.getBannerWidth(banner);
        LorveraBannerView.getBannerLayoutParams(banner).height = LorveraBannerView.getBannerHeight(banner);

        banner.resizeBanner();

        banner.webView.setLayoutParams(LorveraBannerView.getBannerLayoutParams(banner));

        banner.setLayoutParams(LorveraBannerView.getBannerLayoutParams(banner)); 
        banner.webView.setVisibility(View.VISIBLE); 
	}

}
