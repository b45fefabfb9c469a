/*
 * Adapts the fading action bar helper to the support library's ActionBar. initActionBar resolves
 * the bar once and stores it. The overridden hooks then read that stored bar for the height, the
 * null check and the background drawable.
 */
package com.manuelpeinado.fadingactionbar.extras.actionbarcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.manuelpeinado.fadingactionbar.FadingActionBarHelperBase;

/**
 * UI helper compatible with action bar compat.
 */
public final class FadingActionBarHelper extends FadingActionBarHelperBase {
    private ActionBar actionBar;

    @Override
    public void initActionBar(Activity activity) {
        // Assigned before super.initActionBar, so any hook the base calls during setup already
        // sees the resolved bar.
        actionBar = resolveActionBar(activity);
        super.initActionBar(activity);
    }

    private ActionBar resolveActionBar(Activity activity) {
        ActionBar res = null;
        if (activity instanceof ActionBarActivity) {
            res = ((ActionBarActivity)activity).getSupportActionBar();
        } else {
            // Any other activity must expose a getSupportActionBar method, which is found by
            // reflection. A null result stops setup with a RuntimeException.
            res = (ActionBar) getActionBarWithReflection(activity, "getSupportActionBar");
            if (res == null) {
                throw new RuntimeException(
                        "Activity should derive from ActionBarActivity or implement " +
                        "a method called getSupportActionBar");
            }
        }
        return res;
    }

    @Override
    protected int getActionBarHeight() {
        // Requires initActionBar to have run first and left a non-null bar.
        return actionBar.getHeight();
    }

    @Override
    protected boolean isActionBarNull() {
        return actionBar == null;
    }

    @Override
    protected void setActionBarBackgroundDrawable(Drawable drawable) {
        actionBar.setBackgroundDrawable(drawable);
    }
}
