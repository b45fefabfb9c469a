package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.tools.LorveraLogController;

public class PopupAnimationListener implements Animation.AnimationListener
{

	public PopupAnimationListener(LorveraPopupActivity popup)
	{
		this.popup = popup;
	}

	/**
	 * The branch runs only while the finished flag is false and sets it to true, so finish is called
	 * at most once; the closing flag is cleared on every end.
	 */
	public void onAnimationEnd(Animation animation)
	{
		if (!LorveraPopupActivity.isFinished(popup))
		{
			LorveraPopupActivity.setFinished(popup, true);
			LorveraLogController.debug("[LorveraPopupActivity] currentStartingMode == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME");
			popup.finish();
		}
		LorveraPopupActivity.setClosing(popup, false);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}

	final LorveraPopupActivity popup;
}
