/*
 * The clicked view is ignored, so every view using this listener starts the same activity.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Click handler that starts playback through playFor().
 */
public class PlayClickListener implements View.OnClickListener {
	/**
	 * Activity whose playback is started.
	 */
	final LorveraVideoActivity activity;
	public PlayClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		LorveraVideoActivity.playFor(activity);
	}
}
