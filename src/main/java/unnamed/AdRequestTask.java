/*
 * A Runnable that runs one ad request. It asks the controller's bean maker for a survey bean or an
 * ordinary bean, built from the activity, ad code, screen width, location code, device ID and its
 * status, and app ID. It stores the bean on the controller and checks it with validBean. A valid
 * bean with a present, unfinished activity is shown by posting a present runnable through
 * runOnUiThread. Otherwise a survey is retried as a popup and any other type reports no ad. Any
 * exception is logged and ends the run.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraSurveyBeanMaker;
import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.tools.LorveraLogController;

public class AdRequestTask implements Runnable {
	final LorveraBannerController controller;
	private final LorveraDeviceIdGetter deviceIdGetter;

	public AdRequestTask(LorveraBannerController controller, LorveraDeviceIdGetter deviceIdGetter) {
		this.controller = controller;
		this.deviceIdGetter = deviceIdGetter;
	}

	@Override
	public void run() {
		try {
			if (controller.bannerType == LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
				// The cast assumes a survey controller's bean maker is a LorveraSurveyBeanMaker; a
				// ClassCastException would land in the catch below and only be logged.
				LorveraSurveyBeanMaker surveyBeanMaker = (LorveraSurveyBeanMaker) LorveraBannerController.getLorveraBeanMaker(controller);
				LorveraBannerController.setLorveraBean(controller, surveyBeanMaker.getLorveraSurveyBean(LorveraBannerController.getActivity(controller),
						controller.adCode,
						LorveraUtil.getScreenWidth(LorveraBannerController.getActivity(controller)),
						controller.mLocationCode,
						deviceIdGetter.getDeviceId(),
						controller.appIdString,
						deviceIdGetter.getDeviceIdStatus()));
			} else {
				LorveraBannerController.setLorveraBean(controller, LorveraBannerController.getLorveraBeanMaker(controller).getLorveraBean(LorveraBannerController.getActivity(controller),
						controller.adCode,
						LorveraUtil.getScreenWidth(LorveraBannerController.getActivity(controller)),
						controller.mLocationCode,
						deviceIdGetter.getDeviceId(),
						controller.appIdString,
						deviceIdGetter.getDeviceIdStatus()));
			}

			// This single result decides both whether something is presented and, when false,
			// which fallback is posted below.
			boolean showBanner = LorveraBannerController.validBean(controller, LorveraBannerController.getLorveraBean(controller));
			if (controller.bannerType == LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
				LorveraLogController.debug("[LorveraBannerController] getLorveraSurveyBeanFromServer() showSurvey = ["
						+ showBanner
						+ "], activity = ["
						+ LorveraBannerController.getActivity(controller)
						+ "]");
			} else {
				LorveraLogController.debug("[LorveraBannerController] getLorveraBeanFromServer() showBanner = ["
						+ showBanner
						+ "], activity = ["
						+ LorveraBannerController.getActivity(controller)
						+ "]");
			}

			// Checking for null first keeps isFinishing from being called on a missing activity; a
			// finishing activity gets nothing posted at all, not even the no-ad callback.
			if (showBanner && LorveraBannerController.getActivity(controller) != null) {
				String bannerId = LorveraBannerController.getLorveraBean(controller).id;
				LorveraLogController.info("[LorveraBannerController] requestAd: adCode = ["
						+ controller.adCode
						+ "], ID = ["
						+ bannerId
						+ "], activity.isFinishing() = "
						+ LorveraBannerController.getActivity(controller).isFinishing());
				if (!LorveraBannerController.getActivity(controller).isFinishing()) {
					if (controller.bannerType == LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
						// runOnUiThread puts web view creation on the activity's UI thread.
						LorveraBannerController.getActivity(controller).runOnUiThread(new SurveyPresentRunnable(this));
					} else {
						LorveraBannerController.getActivity(controller).runOnUiThread(new BannerPresentRunnable(this));
					}
				}
			} else {
				// A survey that is not shown falls back to a popup banner
				if (controller.bannerType == LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_SURVEY) {
					// The fallback clears the bean, switches the controller to the popup type and
					// loads again, so a survey miss becomes a popup request.
					LorveraBannerController.getActivity(controller).runOnUiThread(new PopupFallbackRunnable(this));
				} else {
					// Every non-survey type lands here: status becomes loaded and the listener, if
					// set, hears there is no ad.
					LorveraBannerController.getActivity(controller).runOnUiThread(new NoAdCallbackRunnable(this));
				}
			}
		} catch (Exception e) {
			// Failures before anything is posted, such as in the bean maker or device ID getter,
			// are logged and swallowed, so no listener callback follows them.
			LorveraLogController.error("[LorveraBannerController] didDeviceIDReceived()", e);
		}
	}
}
