package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraSurveyActivity;

/**
 * Ends the survey once its closing animation is over and tells the listener it is hidden.
 */
public class SurveyCloseAnimationListener implements Animation.AnimationListener {
	final LorveraSurveyActivity survey;

	public SurveyCloseAnimationListener(LorveraSurveyActivity survey) {
		this.survey = survey;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The listener is told the survey is hidden before finish(), and the closing flag is
		// cleared last.
		LorveraSurveyActivity.getWebViewClient(survey).didHideSurvey();
		survey.finish();
		LorveraSurveyActivity.setClosing(survey, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
