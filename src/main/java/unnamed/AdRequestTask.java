package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant$LorveraBannerType;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraSurveyBeanMaker;
import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.tools.LorveraLogController;

/**
 * Runs off the UI thread; every view change is posted back through runOnUiThread.
 */
public class AdRequestTask implements Runnable {
	final LorveraBannerController controller;
	private final LorveraDeviceIdGetter deviceIdGetter;

	public AdRequestTask(LorveraBannerController controller, LorveraDeviceIdGetter deviceIdGetter) {
		this.controller = controller;
		this.deviceIdGetter = deviceIdGetter;
	}

	@Override
	public void run() {
		// Any exception, including a failed cast below, is only logged and no runnable is posted.
		try {
			// The banner type is read again at each step, so a change made elsewhere during the
			// request can send later steps down a different branch.
			if (controller.bannerType == LorveraConstant$LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
				// The survey path needs the more specific bean maker; a different maker type
				// throws ClassCastException.
				LorveraSurveyBeanMaker surveyBeanMaker = (LorveraSurveyBeanMaker) LorveraBannerController.d(controller);
				LorveraBannerController.a(controller, surveyBeanMaker.getLorveraSurveyBean(LorveraBannerController.a(controller),
						controller.adCode,
						LorveraUtil.getScreenWidth(LorveraBannerController.a(controller)),
						controller.mLocationCode,
						deviceIdGetter.getDeviceId(),
						controller.appIdString,
						deviceIdGetter.getDeviceIdStatus()));
			} else {
				LorveraBannerController.a(controller, LorveraBannerController.d(controller).getLorveraBean(LorveraBannerController.a(controller),
						controller.adCode,
						LorveraUtil.getScreenWidth(LorveraBannerController.a(controller)),
						controller.mLocationCode,
						deviceIdGetter.getDeviceId(),
						controller.appIdString,
						deviceIdGetter.getDeviceIdStatus()));
			}

			boolean showBanner = LorveraBannerController.b(controller, LorveraBannerController.e(controller));
			if (controller.bannerType == LorveraConstant$LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
				LorveraLogController.debug("[LorveraBannerController] getLorveraSurveyBeanFromServer() showSurvey = ["
						+ showBanner
						+ "], activity = ["
						+ LorveraBannerController.a(controller)
						+ "]");
			} else {
				LorveraLogController.debug("[LorveraBannerController] getLorveraBeanFromServer() showBanner = ["
						+ showBanner
						+ "], activity = ["
						+ LorveraBannerController.a(controller)
						+ "]");
			}

			// Presentation needs both a positive result and a non-null value.
			if (showBanner && LorveraBannerController.a(controller) != null) {
				String bannerId = LorveraBannerController.e(controller).id;
				LorveraLogController.info("[LorveraBannerController] requestAd: adCode = ["
						+ controller.adCode
						+ "], ID = ["
						+ bannerId
						+ "], activity.isFinishing() = "
						+ LorveraBannerController.a(controller).isFinishing());
				// Nothing is posted once the activity is finishing, so neither callback fires in
				// that case.
				if (!LorveraBannerController.a(controller).isFinishing()) {
					if (controller.bannerType == LorveraConstant$LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
						LorveraBannerController.a(controller).runOnUiThread(new SurveyPresentRunnable(this));
					} else {
						LorveraBannerController.a(controller).runOnUiThread(new BannerPresentRunnable(this));
					}
				}
			} else {
				// A survey that is not shown falls back to a popup banner
				if (controller.bannerType == LorveraConstant$LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
					// Reached whenever the condition above fails, not only when showBanner is
					// false.
					LorveraBannerController.a(controller).runOnUiThread(new PopupFallbackRunnable(this));
				} else {
					LorveraBannerController.a(controller).runOnUiThread(new NoAdCallbackRunnable(this));
				}
			}
		} catch (Exception e) {
			LorveraLogController.error("[LorveraBannerController] didDeviceIDReceived()", e);
		}
	}
}
