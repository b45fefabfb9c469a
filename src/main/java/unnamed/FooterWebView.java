/*
 * Web view used by the footer browser. Destroying it first hides it with GONE, then runs the
 * parent class's teardown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvera.android.webview.LorveraBrowserWebView;

class FooterWebView extends LorveraBrowserWebView
{
    FooterWebView(FooterBrowserLayout footer, Context context)
	{
        super(context);
        this.footer = footer;
    }

    public void destroy()
    {
        setVisibility(View.GONE);
        super.destroy();
    }

    final FooterBrowserLayout footer;
}
