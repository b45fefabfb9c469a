package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * When the isMuted() check holds, it hides view getSoundOffButton(), shows view getSoundOnButton()
 * and places view getShareButton() to the right of getSoundOnButton(). It also swaps the landscape
 * sound buttons to show sound-on.
 */
public class ExpandViewClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public ExpandViewClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if (LorveraVideoActivity.isMuted(activity)) {
			LorveraVideoActivity.setSoundOffShown(activity, false);
			LorveraVideoActivity.getSoundOffButton(activity).setVisibility(View.GONE);
			LorveraVideoActivity.getSoundOnButton(activity).setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams params = 
					(RelativeLayout.LayoutParams) LorveraVideoActivity.getShareButton(activity).getLayoutParams();
			// addRule changes the existing params object, so setLayoutParams is needed for the
			// view to lay itself out again.
			params.addRule(RelativeLayout.RIGHT_OF, LorveraVideoActivity.getSoundOnButton(activity).getId());
			LorveraVideoActivity.getShareButton(activity).setLayoutParams(params);
			
			LorveraVideoActivity.getControlView(activity).mLandscapeSoundOffButton.setVisibility(View.GONE);
			LorveraVideoActivity.getControlView(activity).mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
		}
	}
}
