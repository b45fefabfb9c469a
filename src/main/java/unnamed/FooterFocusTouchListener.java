/*
 * Touch handler on the footer browser's web view: on each finger-down it gives the touched view
 * focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class FooterFocusTouchListener implements View.OnTouchListener
{
    FooterFocusTouchListener(FooterBrowserLayout footerBrowserLayout)
	{
        this.footer = footerBrowserLayout;
    }

    /**
     * Returning false leaves the event to the web view.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
		{
        // Only the down event is acted on; every other action passes straight through.
        case MotionEvent.ACTION_DOWN:
            if (!v.isFocused())
			{
            	v.requestFocus();
            }
            break;
        }
        return false;
    }

    final FooterBrowserLayout footer;
}
