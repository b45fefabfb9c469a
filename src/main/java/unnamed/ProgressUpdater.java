package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Applies one progress snapshot on the UI thread. The same percentage and time text go to both
 * control sets, getPortraitControlView() and getControlView(), so they stay in step.
 */
class ProgressUpdater implements Runnable {
	final ProgressTracker owner;
	private final int progress;
	private final String hours;
	private final String minutes;
	private final String seconds;
	ProgressUpdater(ProgressTracker owner, int progress, String hour, String minute, String second) {
		this.owner = owner;
		this.progress = progress;
		this.hours = hour;
		this.minutes = minute;
		this.seconds = second;
	}
	@Override
	public void run() {
		LorveraVideoActivity.getPortraitControlView(owner.activity).mSeekBar.setProgress(progress);
		LorveraVideoActivity.getControlView(owner.activity).mSeekBar.setProgress(progress);
		// The format is HH:MM:SS, with each part zero-padded to two digits by the tracker.
		LorveraVideoActivity.getPortraitControlView(owner.activity).mTimeLabelTextView.setText(hours + ":" + minutes + ":" + seconds);
		LorveraVideoActivity.getControlView(owner.activity).mTimeLabelTextView.setText(hours + ":" + minutes + ":" + seconds);
	}

}
