/*
 * Posted by ProgressTimerTask to the UI thread to apply one progress snapshot. It sets the seek
 * bar to the percent and the time label to hours, minutes and seconds joined by colons, for
 * example 01:02:05.
 */
package unnamed;

import com.lorvera.android.video.LorveraVideoPlayer;

class ProgressUpdate implements Runnable {

	final ProgressTimerTask task;
	private final int progress;
	private final String hoursText;
	private final String minutesText;
	private final String secondsText;

	ProgressUpdate(ProgressTimerTask task, int progress, String hoursText,
			String minutesText, String secondsText) {
		this.task = task;
		this.progress = progress;
		this.hoursText = hoursText;
		this.minutesText = minutesText;
		this.secondsText = secondsText;
	}

	@Override
	public void run() {
		LorveraVideoPlayer.getControlView(task.player).mSeekBar.setProgress(progress);
		LorveraVideoPlayer.getControlView(task.player).mTimeLabelTextView.setText(hoursText + ":" + minutesText + ":" + secondsText);
	}

}
