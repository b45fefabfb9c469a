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
     * Action 0 is ACTION_DOWN; returning false leaves the event to the web view.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
		{
        case 0:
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
