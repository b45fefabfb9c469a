package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Click handler that hands the click to replayFor().
 */
public class ReplayClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public ReplayClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		// No state is kept here, and replayFor on the activity does the work.
		LorveraVideoActivity.replayFor(activity);
	}
}
