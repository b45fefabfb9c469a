/*
 * Timer task that asks the banner to measure its web view's width and height each time it fires.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

import java.util.TimerTask;

public class EvaluateSizeTask extends TimerTask {

    final LorveraBannerView banner;

	public EvaluateSizeTask(LorveraBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.evaluateWebViewWidthAndHeight();
    }

}
