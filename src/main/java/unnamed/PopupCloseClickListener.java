/*
 * Click handler for the popup's close control: it tells the popup activity to close.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraPopupActivity;

public class PopupCloseClickListener implements View.OnClickListener
{

	public PopupCloseClickListener(LorveraPopupActivity popup)
	{
		this.popup = popup;
	}

	public void onClick(View v)
	{
		popup.close();
	}

	final LorveraPopupActivity popup;
}
