/*
 * On click, marks the activity as shared, records the share with two trackers, then opens a system
 * chooser to send the video URL as plain text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.activity.LorveraVideoActivity;
import com.lorvera.android.tools.LorveraGATracker;

public class ShareClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public ShareClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		LorveraVideoActivity.setShared(activity, true);
		LorveraUtil.track(LorveraVideoActivity.getLorveraBean(activity),
				LorveraVideoActivity.getAdCode(activity), "share", activity);
		// The tracker singleton is given this activity before the sharing event is added, with the
		// ad code as both first and third argument.
		LorveraGATracker.getInstance().setActivity(activity);
		LorveraGATracker.getInstance().addTrack(LorveraVideoActivity.getAdCode(activity), "sharing", LorveraVideoActivity.getAdCode(activity));
		
		Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // When the task is reset, the share activity started from here is cleared from it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(Intent.EXTRA_TEXT, LorveraVideoActivity.getLorveraBean(activity).videoUrl);
        activity.startActivity(Intent.createChooser(i, "How do you want to share?"));
	}
}
