/*
 * Timer task that lowers the activity's countdown by one per run, posts the new value to the label
 * and, at zero, shows the close button in portrait and cancels its own timer.
 */
package unnamed;

import android.content.res.Configuration;

import com.lorvera.android.activity.LorveraVideoActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
	final LorveraVideoActivity activity;
	public CountdownTask(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		LorveraVideoActivity.setCountdown(activity, LorveraVideoActivity.getCountdown(activity) - 1);
		
		activity.runOnUiThread(new CountdownTextUpdater(this));
				
		// For example, 1 becomes 0: the label shows 0, and the timer is cancelled and cleared; in
		// landscape the close button is not shown here.
		if(LorveraVideoActivity.getCountdown(activity) <= 0) {
    		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { 
          	  activity.runOnUiThread(new CountdownFinishedUpdater(this));
    		}
        	LorveraVideoActivity.getCountdownTimer(activity).cancel();
            LorveraVideoActivity.setCountdownTimer(activity, null);
    	}
	}

}
