package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Click listener that runs the showControlsFor and scheduleHideFor steps when isControlsHidden
 * holds, else pauses or plays by current state.
 */
public class PlayerPlayPauseClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public PlayerPlayPauseClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // A tap on hidden controls only reveals them and never changes playback.
        if (LorveraVideoPlayer.isControlsHidden(player)) {
            LorveraVideoPlayer.showControlsFor(player);
            // The hide is scheduled right after showing, so the revealed controls go again without
            // another tap.
            LorveraVideoPlayer.scheduleHideFor(player);
        } else if (LorveraVideoPlayer.getMediaPlayer(player).isPlaying())
            LorveraVideoPlayer.pauseFor(player);
        else
            LorveraVideoPlayer.playFor(player);
    }

}
