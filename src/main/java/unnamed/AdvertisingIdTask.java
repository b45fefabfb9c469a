/*
 * Waits for the getter's fetch thread to finish. It then delivers the advertising id and its
 * limit-ad-tracking flag to the callback getter, or null and false when there is no info or
 * anything fails.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.tools.LorveraLogController;

public class AdvertisingIdTask implements Runnable {

	final LorveraDeviceIdGetter getter;
	private final AdvertisingIdClient.Info info;
	private final LorveraDeviceIdGetter callbackGetter;

	public AdvertisingIdTask(LorveraDeviceIdGetter getter, AdvertisingIdClient.Info info,
			LorveraDeviceIdGetter callbackGetter) {
		this.getter = getter;
		this.info = info;
		this.callbackGetter = callbackGetter;
	}

	@Override
	public void run() {
		try {
			// Blocks this thread until the thread from getFetchThread ends, so delivery follows
			// it.
			LorveraDeviceIdGetter.getFetchThread(getter).join();
			if (info == null) {
				LorveraDeviceIdGetter.deliverContextId(callbackGetter, null, false);
			} else {
				LorveraDeviceIdGetter.deliverContextId(callbackGetter,
						info.getId(), info.isLimitAdTrackingEnabled());
			}
		} catch (InterruptedException e) {
			LorveraLogController.error(
					"[LorveraDeviceIdGetter] InterruptedException error: ", e);
			// Each failure path delivers null and false, so the callback gets an answer either
			// way.
			LorveraDeviceIdGetter.deliverContextId(callbackGetter, null, false);
		} catch (Exception e) {
			LorveraLogController.error("[LorveraDeviceIdGetter] error: ", e);
			LorveraDeviceIdGetter.deliverContextId(callbackGetter, null, false);
		}
	}
}
