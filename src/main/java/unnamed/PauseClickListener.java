/*
 * The clicked view is ignored, so every view using this listener pauses the same activity.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Click handler that pauses playback through pauseFor().
 */
public class PauseClickListener implements View.OnClickListener {
	/**
	 * Activity whose playback is paused.
	 */
	final LorveraVideoActivity activity;
	public PauseClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		LorveraVideoActivity.pauseFor(activity);
	}
}
