package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraVideoActivity;
import com.lorvera.android.tools.LorveraLogController;

/**
 * After the animation, it finishes the activity unless the isFinished() check holds. In either
 * case it passes false to setClosing() at the end.
 */
public class FinishOnAnimationEnd implements Animation.AnimationListener {
	final LorveraVideoActivity activity;
	public FinishOnAnimationEnd(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onAnimationStart(Animation animation) {

	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationEnd(Animation animation) {
		if (!LorveraVideoActivity.isFinished(activity)) {
			LorveraVideoActivity.setFinished(activity, true);

			LorveraLogController
					.debug("[LorveraVideoActivity] currentStartingMode == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME");
			activity.finish();
		}
		LorveraVideoActivity.setClosing(activity, false);
	}
}
