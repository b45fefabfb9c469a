/*
 * Click handler for the footer's close touch area: it asks the owning browser activity to close.
 */
package unnamed;

import android.view.View;

class FooterCloseClickListener implements View.OnClickListener
{
    FooterCloseClickListener(FooterBrowserLayout footerBrowserLayout)
	{
        this.footer = footerBrowserLayout;
    }

    public void onClick(View v)
    {
    	footer.activity.close();
    }

    final FooterBrowserLayout footer;
}
