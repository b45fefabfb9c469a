/*
 * Runnable that, when run, steps the popup activity's web view back one page.
 */
package unnamed;

import com.lorvera.android.activity.LorveraPopupActivity;

public class PopupGoBackTask implements Runnable
{

	public PopupGoBackTask(LorveraPopupActivity popup)
	{
		this.popup = popup;
	}

	public void run()
	{
		LorveraPopupActivity.getWebView(popup).goBack();
	}

	final LorveraPopupActivity popup;
}
