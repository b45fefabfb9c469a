package unnamed;

import android.content.Context;

import com.lorvera.android.webview.LorveraBrowserWebView;

class FooterWebView extends LorveraBrowserWebView
{
    FooterWebView(FooterBrowserLayout footer, Context context)
	{
        super(context);
        this.footer = footer;
    }

    /**
     * Hides the view before the underlying destroy runs.
     */
    public void destroy()
    {
        setVisibility(8);
        super.destroy();
    }

    final FooterBrowserLayout footer;
}
