/*
 * Timer task that reads the media player's position and duration, turns them into a percent and an
 * hh:mm:ss label, and posts both to the UI thread through ProgressUpdate.
 */
package unnamed;

import com.lorvera.android.video.LorveraVideoPlayer;

import java.text.DecimalFormat;
import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

    final LorveraVideoPlayer player;

    public ProgressTimerTask(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        int duration = LorveraVideoPlayer.getMediaPlayer(player).getDuration();
        int currentPosition = LorveraVideoPlayer.getMediaPlayer(player).getCurrentPosition();

        // Percent, e.g. 30000 of 120000 ms gives 25; a zero duration (not yet known) gives 0.
        final int progress = duration > 0 ? currentPosition * 100 / duration : 0;

        // Time fields come from whole seconds. For example, 3725000 ms gives 3725 s, so 1 hour,
        // (3725 - 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds.
        final int hour = (currentPosition / 1000) / 3600;
        final int min = (currentPosition / 1000 - hour * 60 * 60) / 60;
        final int sec = (currentPosition / 1000) % 60;

        // The "00" pattern pads each field to two digits, so 5 becomes "05".
        final DecimalFormat dec = new DecimalFormat("00");

        final String hourStr = dec.format(hour);
        final String minStr = dec.format(min);
        final String secStr = dec.format(sec);

        player.runOnUiThread(new ProgressUpdate(this, progress, hourStr, minStr, secStr));
    }
}
