/*
 * A drag on the seek bar stops progress updates and pauses the video, then turns the chosen
 * percent into a position. On release it seeks there, resumes if the video was playing, and
 * restarts updates.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvera.android.video.LorveraVideoPlayer;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final LorveraVideoPlayer player;

    private boolean wasPlaying;
    private int seekPosition;
    private int duration;

    public SeekBarListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        LorveraVideoPlayer.getMediaPlayer(player).seekTo(this.seekPosition);

        if (this.wasPlaying)
            LorveraVideoPlayer.getMediaPlayer(player).start();

        LorveraVideoPlayer.startProgressFor(player);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        LorveraVideoPlayer.stopProgressFor(player);

        this.wasPlaying = LorveraVideoPlayer.getMediaPlayer(player).isPlaying();
        LorveraVideoPlayer.getMediaPlayer(player).pause();

        this.duration = LorveraVideoPlayer.getMediaPlayer(player).getDuration();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as a percent of the duration taken at touch start. For example, 40 of a
        // 120000 ms video gives 48000 ms.
        this.seekPosition = this.duration * progress / 100;
    }

}
