/*
 * Click handler for the footer's back touch area: it steps the layout's web view one page back in
 * its history.
 */
package unnamed;

import android.view.View;

class FooterBackClickListener implements View.OnClickListener
{
    FooterBackClickListener(FooterBrowserLayout footerBrowserLayout)
	{
        this.footer = footerBrowserLayout;
    }

    public void onClick(View v)
    {
    	footer.webView.goBack();
    }

    final FooterBrowserLayout footer;
}
