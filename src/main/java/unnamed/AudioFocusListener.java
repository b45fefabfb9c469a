/*
 * Receives AudioManager focus-change codes for the video activity it keeps in its activity field.
 */
package unnamed;

import android.media.AudioManager;

import com.lorvera.android.activity.LorveraVideoActivity;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final LorveraVideoActivity activity;
	public AudioFocusListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
    public void onAudioFocusChange(int focusChange) {
    }

}
