/*
 * Touch handler for the popup's background web view. A finger-down sets the activity's static
 * clicked flag and focuses the view; every event returns false, so the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.activity.LorveraPopupActivity;

public class PopupTouchListener implements View.OnTouchListener
{

	public PopupTouchListener(LorveraPopupActivity popup)
	{
		this.popup = popup;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			LorveraPopupActivity.backgroundWebViewClicked = true;
			if (!v.isFocused())
				v.requestFocus();
			// fall through

		default:
			return false;
		}
	}

	final LorveraPopupActivity popup;

}
