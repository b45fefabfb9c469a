/*
 * Writes the countdown to its label on the UI thread, reading the value when it runs rather than
 * when it was posted.
 */
package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

class CountdownTextUpdater implements Runnable {
	final CountdownTask owner;
	CountdownTextUpdater(CountdownTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		LorveraVideoActivity.getCountdownLabel(owner.activity).setText(Integer.toString(LorveraVideoActivity.getCountdown(owner.activity)));
	}

}
