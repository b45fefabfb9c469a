package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * When the a() check holds, it hides view d, shows view c and places view e to the right of c. It
 * also swaps the landscape sound buttons to show sound-on.
 */
public class ExpandViewClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public ExpandViewClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if (LorveraVideoActivity.a(activity)) {
			LorveraVideoActivity.b(activity, false);
			LorveraVideoActivity.d(activity).setVisibility(View.GONE);
			LorveraVideoActivity.c(activity).setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams params = 
					(RelativeLayout.LayoutParams) LorveraVideoActivity.e(activity).getLayoutParams();
			// addRule changes the existing params object, so setLayoutParams is needed for the
			// view to lay itself out again.
			params.addRule(RelativeLayout.RIGHT_OF, LorveraVideoActivity.c(activity).getId());
			LorveraVideoActivity.e(activity).setLayoutParams(params);
			
			LorveraVideoActivity.f(activity).mLandscapeSoundOffButton.setVisibility(View.GONE);
			LorveraVideoActivity.f(activity).mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
		}
	}
}
