package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Runs the stopProgressFor step, releases the media player, then closes the player.
 */
public class ReleaseClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public ReleaseClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        LorveraVideoPlayer.stopProgressFor(player);

        LorveraVideoPlayer.getMediaPlayer(player).release();
        player.close();
    }

}
