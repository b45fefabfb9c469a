/*
 * Click handler for the footer's forward touch area: it steps the layout's web view one page
 * forward in its history.
 */
package unnamed;

import android.view.View;

class FooterForwardClickListener implements View.OnClickListener
{
    FooterForwardClickListener(FooterBrowserLayout footerBrowserLayout)
	{
        this.footer = footerBrowserLayout;
    }

    public void onClick(View v)
    {
    	footer.webView.goForward();
    }

    final FooterBrowserLayout footer;
}
