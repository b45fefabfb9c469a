/*
 * On every touch, sets the static backgroundWebViewClicked flag and gives the touched view focus
 * if it does not already have it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class BackgroundWebViewTouchListener implements View.OnTouchListener {
	final LorveraVideoActivity activity;
	public BackgroundWebViewTouchListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
    public boolean onTouch(View v, MotionEvent event) {
        LorveraVideoActivity.backgroundWebViewClicked = true;
        if (!v.isFocused()) {
            v.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
