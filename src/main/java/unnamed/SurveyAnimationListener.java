package unnamed;

import android.content.Intent;
import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.activity.LorveraSurveyActivity;
import com.lorvera.android.tools.LorveraLogController;

public class SurveyAnimationListener implements Animation.AnimationListener
{

	public SurveyAnimationListener(LorveraSurveyActivity survey)
	{
		this.survey = survey;
	}

	/**
	 * Runs once, guarded by the finished flag. Mode 0 launches the target class with a SEND intent and
	 * finishes only when a class name is set; mode 1 just finishes. The closing flag is cleared on
	 * every end.
	 */
	public void onAnimationEnd(Animation animation)
	{
		if (!LorveraSurveyActivity.isFinished(survey))
		{
			LorveraSurveyActivity.setFinished(survey, true);
			if (LorveraSurveyActivity.getStartingMode(survey) == LorveraPopupActivity.START_POPUP_MODE_FIRST_TIME)
			{
				if (survey.mDirectionClassName != null)
				{
					LorveraLogController.debug("[LorveraSurveyActivity] closeBanner(): start up application");
					Intent intent = new Intent("android.intent.action.SEND");
					intent.setClassName(survey, survey.mDirectionClassName);
					survey.startActivity(intent);
					LorveraLogController.debug("[LorveraSurveyActivity] onAnimationEnd()");
					survey.finish();
				}
			} else
			if (LorveraSurveyActivity.getStartingMode(survey) == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME)
			{
				LorveraLogController.debug("[LorveraSurveyActivity] currentStartingMode == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME");
				survey.finish();
			}
		}
		LorveraSurveyActivity.setClosing(survey, false);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}

	final LorveraSurveyActivity survey;
}
