/*
 * Stand-in for the base class of the FadingActionBar library's helper (no registry serves the
 * version that has it): only the members FadingActionBarHelper overrides and calls. It gives the
 * action bar a background that starts fully transparent.
 */
package com.manuelpeinado.fadingactionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public abstract class FadingActionBarHelperBase {
    protected final Drawable actionBarBackgroundDrawable = new ColorDrawable(Color.BLACK);

    public void initActionBar(Activity activity) {
        if (!isActionBarNull()) {
            actionBarBackgroundDrawable.setAlpha(0);
            setActionBarBackgroundDrawable(actionBarBackgroundDrawable);
        }
    }

    /** The result of the activity's no-argument method of that name, or null when it has none. */
    protected Object getActionBarWithReflection(Activity activity, String methodName) {
        try {
            Method method = activity.getClass().getMethod(methodName);
            return method.invoke(activity);
        } catch (Exception e) {
            return null;
        }
    }

    protected abstract int getActionBarHeight();

    protected abstract boolean isActionBarNull();

    protected abstract void setActionBarBackgroundDrawable(Drawable drawable);
}
