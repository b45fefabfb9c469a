package hk.syvano.wesharemobile.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.widget.Toast;

import hk.syvano.wesharemobile.R;

public class UIUtils {

    /**
     * Multiplies the red, green and blue channels (and alpha when asked) by the factor, so 0.8
     * gives a darker shade of the colour.
     */
    public static int scaleColor(int color, float factor, boolean scaleAlpha) {
        // RGB channels cap at 255 for factors above 1: red 200 × 1.5 rounds to 300 and becomes
        // 255.
        return Color.argb(scaleAlpha ? Math.round(Color.alpha(color) * factor) : Color.alpha(color),
                Math.min(255, Math.round(Color.red(color) * factor)),
                Math.min(255, Math.round(Color.green(color) * factor)),
                Math.min(255, Math.round(Color.blue(color) * factor)));
    }

    /**
     * Colours the status bar where the platform has one to colour (API 21 and later).
     */
    public static void setStatusBarColor(Window window, int color) {
        // Below API 21 the call is skipped and nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Tells the user a load failed. Safe from any thread; does nothing without an activity.
     */
    public static void showConnectionFailedToast(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Runs at once when already on the UI thread, and is posted to it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, R.string.connection_failed_retry_later, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
