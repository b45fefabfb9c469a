package unnamed;

import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.tools.LorveraLogController;

import java.util.Calendar;

/**
 * Sleeps, so it must run on a background thread. It waits until the activity finishes or the delay
 * from getFadeOutDelay passes, checking every 500 ms.
 */
public class BannerFadeOutDelay implements Runnable {
	final LorveraBannerView banner;
	
	public BannerFadeOutDelay(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		if(banner.rootActivity != null) {
            
			long start = Calendar.getInstance().getTimeInMillis();
            long now = 0;
            
            do {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LorveraLogController.error("[LorveraBannerView] startFadeOutDelay()", e);
                }
                now = Calendar.getInstance().getTimeInMillis();

            } while(banner.rootActivity.isFinishing() == false && (now - start) < LorveraBannerView.getFadeOutDelay(banner) );

            // Skips the final call if the activity began finishing while the loop was waiting.
            if(!banner.rootActivity.isFinishing()) {
            	LorveraBannerView.startFadeOut(banner, LorveraBannerView.getFadeOutTime(banner));
            }
        }
	}

}
