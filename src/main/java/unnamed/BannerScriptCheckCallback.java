package unnamed;

import android.webkit.ValueCallback;

import com.lorvera.android.banner.LorveraBannerView;

import java.util.Timer;

/**
 * Checks the result of a JavaScript type check, which comes as a JSON string. Any result other
 * than "function" (the JSON "\"function\"") schedules a size retry in 700 ms on a new timer.
 */
public class BannerScriptCheckCallback implements ValueCallback {
	final LorveraBannerView banner;
	public BannerScriptCheckCallback(LorveraBannerView banner) {
		this.banner = banner;
	}
	@Override
	public void onReceiveValue(Object result) {
		onScriptCheckResult((String) result);
	}
	public void onScriptCheckResult(String result) {

        // The result is cast to String, so a non-string value throws.
        if(result.equals("\"function\"") == false){
            LorveraBannerView.setTimer(banner, new Timer());

            BannerSizeRetryTask retry = new BannerSizeRetryTask(this);

            LorveraBannerView.getTimer(banner).schedule(retry, 700);
        }
    }
}
