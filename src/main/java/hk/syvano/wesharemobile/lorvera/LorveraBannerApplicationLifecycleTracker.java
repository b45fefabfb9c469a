/*
 * Uses shared static flags to decide when to request a popup banner: once on the first onStart,
 * and again on an onStart that follows a real move to the background. onStop calls
 * applicationDidEnterBackground, which treats the app as backgrounded only when the window lacks
 * focus, and then destroys any current popup controller. onWindowFocusChanged and onBackPressed
 * keep the focus flag up to date. Because all state is static, the activities' callbacks must be
 * forwarded here for the flags to stay correct.
 */
package hk.syvano.wesharemobile.lorvera;

import android.app.Activity;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;

import hk.syvano.wesharemobile.R;

import unnamed.DefaultBannerControllerListener;

public class LorveraBannerApplicationLifecycleTracker {

    public static boolean isAppWentToBg = false;
    public static boolean isWindowFocused = false;
    public static boolean isMenuOpened = false;
    public static boolean isBackPressed = false;
    public static boolean isAppLaunched = false;

    /**
     * Non-null while a popup request exists. It is cleared on backgrounding so that the next
     * return can create a new one.
     */
    public static LorveraBannerController popupController = null;

    /*
     * - Listener for when Banner Code is called
     */
    private static LorveraBannerApplicationLifecycleTracker.PopupBannerListener popupListener = null;

    public static LorveraBannerApplicationLifecycleTracker.PopupBannerListener getPopupBannerListener() {
        return popupListener;
    }

    public static void setPopupBannerListener(LorveraBannerApplicationLifecycleTracker.PopupBannerListener listener) {
        LorveraBannerApplicationLifecycleTracker.popupListener = listener;
    }

    /**
     * One shared listener is used for every popup controller created here.
     */
    private static LorveraBannerControllerListener bannerListener = new DefaultBannerControllerListener();


	/*---------------------------------------------------------------------------
	 * Application State Handling
	 *---------------------------------------------------------------------------*/

    public static void onStart(Activity activity) {
        // Request the popup banner on the first launch
        if (!isAppLaunched) {
            // Set before the controller is created, so every later onStart skips this branch.
            isAppLaunched = true;
            popupController = new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, activity, activity.getString(R.string.lorvera_ad_unit_id_cn), activity.getString(R.string.lorvera_app_token), "", bannerListener);
            if (popupListener != null)
                popupListener.onPopupBannerCodeCalled();
        }

        // On first launch isAppWentToBg is still false, so this call does nothing; it only matters
        // on later returns from the background.
        showPopupAfterBackground(activity);
    }

    public static void onStop() {
        applicationDidEnterBackground();
    }

    private static void showPopupAfterBackground(Activity activity) {
        if (isAppWentToBg) {
            isAppWentToBg = false;
            // The null check stops a second request when a controller already exists.
            if (popupController == null) {
                popupController = new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, activity, activity.getString(R.string.lorvera_ad_unit_id_cn), activity.getString(R.string.lorvera_app_token), "", bannerListener);
                if (popupListener != null)
                    popupListener.onPopupBannerCodeCalled();
            }
        }
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        isWindowFocused = hasFocus;

        // Losing focus right after a back press is not treated as leaving the app
        if (isBackPressed && !isWindowFocused) {
            isBackPressed = false;
            isWindowFocused = true;
        }
    }


    public static void applicationDidEnterBackground() {
        // If the window still has focus at stop, nothing changes and the popup controller is kept.
        if (!isWindowFocused) {
            isAppWentToBg = true;
            if (popupController != null) {
                popupController.destroy();
                popupController = null;
            }
        }
    }

    public static void onBackPressed() {
        isBackPressed = true;
    }

    /**
     * A simple interface to get a call when the popup banner code is called
     */
    public interface PopupBannerListener {
        void onPopupBannerCodeCalled();
    }
}
