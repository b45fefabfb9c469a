package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Records the current orientation through g(), then starts, resumes or toggles playback depending
 * on the E() and s() checks.
 */
public class PlayPauseClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public PlayPauseClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            LorveraVideoActivity.g(activity, true);
        } else {
            LorveraVideoActivity.g(activity, false);
        }
		if (LorveraVideoActivity.E(activity)) {
			LorveraVideoActivity.F(activity);
			LorveraVideoActivity.G(activity);
		} else if(!LorveraVideoActivity.E(activity) && !LorveraVideoActivity.s(activity)) {
			LorveraVideoActivity.H(activity);
		} else if (!LorveraVideoActivity.E(activity) && LorveraVideoActivity.s(activity)) {
			// Toggles playback: pause if the player is playing, otherwise start it.
			if (LorveraVideoActivity.b(activity).isPlaying()) {
				LorveraVideoActivity.k(activity);
			} else {
				LorveraVideoActivity.j(activity);
			}
		}
	}
}
