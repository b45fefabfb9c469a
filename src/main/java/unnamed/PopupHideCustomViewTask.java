/*
 * Runnable that, when run, has the popup activity's web chrome client hide its custom view.
 */
package unnamed;

import com.lorvera.android.activity.LorveraPopupActivity;

public class PopupHideCustomViewTask implements Runnable
{

	public PopupHideCustomViewTask(LorveraPopupActivity popup)
	{
		this.popup = popup;
	}

	public void run()
	{
		LorveraPopupActivity.getWebChromeClient(popup).onHideCustomView();
	}

	final LorveraPopupActivity popup;
}
