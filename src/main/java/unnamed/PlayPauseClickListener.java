/*
 * A click does one of three things: with controls hidden, it shows them and schedules them to
 * hide; with controls shown in portrait, it goes fullscreen; with controls shown in landscape, it
 * pauses a playing media player and plays otherwise.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Records the current orientation through setLandscape(), then starts, resumes or toggles
 * playback depending on the isControlsHidden() and isLandscape() checks.
 */
public class PlayPauseClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public PlayPauseClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		// Refreshed on each click so the branches below use the orientation now in force, not an
		// old flag value.
		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            LorveraVideoActivity.setLandscape(activity, true);
        } else {
            LorveraVideoActivity.setLandscape(activity, false);
        }
		if (LorveraVideoActivity.isControlsHidden(activity)) {
			LorveraVideoActivity.showControlsFor(activity);
			LorveraVideoActivity.scheduleHideFor(activity);
		} else if(!LorveraVideoActivity.isControlsHidden(activity) && !LorveraVideoActivity.isLandscape(activity)) {
			LorveraVideoActivity.fullscreenFor(activity);
		} else if (!LorveraVideoActivity.isControlsHidden(activity) && LorveraVideoActivity.isLandscape(activity)) {
			if (LorveraVideoActivity.getMediaPlayer(activity).isPlaying()) {
				LorveraVideoActivity.pauseFor(activity);
			} else {
				LorveraVideoActivity.playFor(activity);
			}
		}
	}
}
