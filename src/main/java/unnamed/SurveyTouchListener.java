/*
 * Touch handler for the survey's background web view. A finger-down sets the survey activity's
 * static clicked flag and focuses the view; every event returns false, so the view still handles
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.activity.LorveraSurveyActivity;

public class SurveyTouchListener implements View.OnTouchListener
{

	public SurveyTouchListener(LorveraSurveyActivity survey)
	{
		this.survey = survey;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			LorveraSurveyActivity.backgroundWebViewClicked = true;
			if (!v.isFocused())
				v.requestFocus();
			// fall through

		default:
			return false;
		}
	}

	final LorveraSurveyActivity survey;
}
