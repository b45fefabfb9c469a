/*
 * Dialog click listener that closes the video player whichever button was pressed, since the
 * button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvera.android.video.LorveraVideoPlayer;

public class CloseDialogListener implements DialogInterface.OnClickListener {

    final LorveraVideoPlayer player;

    public CloseDialogListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.player.close();
    }

}
