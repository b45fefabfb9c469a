/*
 * Receives the page height from a script evaluation. With the width captured earlier, it either
 * passes both sizes to the banner or falls back to runDynamicCount.
 */
package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.tools.LorveraLogController;

class ContentSizeCallback implements ValueCallback<String> {

	final BannerWidthCallback owner;
	private final String widthText;

	ContentSizeCallback(BannerWidthCallback owner, String widthText) {
		this.owner = owner;
		this.widthText = widthText;
	}

	@Override
	public void onReceiveValue(String value) {
		onHeightReceived(value);
	}


    public void onHeightReceived(String heightText) {
        Log.d("HIHI", "width: " + widthText + ", height: " + heightText);
        Log.d("HIHI", "getContentHeight: " + owner.owner.banner.webView.getContentHeight());

        try {
            int width = Integer.parseInt(widthText);
            int height = Integer.parseInt(heightText);

            // A zero in either size counts as not measured yet and takes the runDynamicCount path;
            // for example, width "320" and height "0" do this.
            if (width == 0 || height == 0) {
                LorveraBannerView.runDynamicCount(owner.owner.banner);
            } else {
                owner.owner.banner.getContentSize(widthText, heightText);
            }
        } catch (NumberFormatException e) {
            // Non-numeric input, such as "null" from a script with no result, also takes the
            // fallback.
            LorveraLogController.debug("[LorveraBannerView] NumberFormatException - ", e);
            LorveraBannerView.runDynamicCount(owner.owner.banner);
        }
    }

}
