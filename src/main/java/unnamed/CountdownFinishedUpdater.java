package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Shown when the countdown reaches zero: view getCloseButton() appears and the countdown text
 * getCountdownLabel() is removed.
 */
class CountdownFinishedUpdater implements Runnable {
	final CountdownTask owner;
	CountdownFinishedUpdater(CountdownTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
        LorveraVideoActivity.getCloseButton(owner.activity).setVisibility(View.VISIBLE);
        LorveraVideoActivity.getCountdownLabel(owner.activity).setVisibility(View.GONE);
	}

}
