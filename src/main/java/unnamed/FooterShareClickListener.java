/*
 * Click handler for the footer's share area. It records a "sharing" event under the layout's
 * tracking name, then offers the web view's current URL as plain text through the system share
 * chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvera.android.tools.LorveraGATracker;

class FooterShareClickListener implements View.OnClickListener
{
    FooterShareClickListener(FooterBrowserLayout footerBrowserLayout)
	{
        this.footer = footerBrowserLayout;
    }

    public void onClick(View v)
    {
    	// The tracker is given the activity before the event is added.
    	LorveraGATracker.getInstance().setActivity(footer.activity);
    	LorveraGATracker.getInstance().addTrack(footer.trackingName, "sharing", footer.trackingName);

    	Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("android.intent.extra.TEXT", footer.webView.getUrl());
        footer.activity.startActivity(Intent.createChooser(intent, "How do you want to share?"));
    }

    final FooterBrowserLayout footer;
}
