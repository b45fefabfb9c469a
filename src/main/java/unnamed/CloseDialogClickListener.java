package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Dialog button handler that closes the activity's content and then hides getProgressBar().
 */
public class CloseDialogClickListener implements DialogInterface.OnClickListener {
	final LorveraVideoActivity activity;
	
	public CloseDialogClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.close();
        LorveraVideoActivity.getProgressBar(activity).setVisibility(View.GONE);
	}

}
