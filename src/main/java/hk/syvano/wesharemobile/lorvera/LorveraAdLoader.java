/*
 * Starts banner ad requests for LorveraAdView instances and keeps at most one pending load per
 * view. loadInto cancels any earlier action for the view, then builds a new LorveraLoadAction,
 * passes it to the controller as the listener and records it. The action later places the loaded
 * banner into the view.
 */
package hk.syvano.wesharemobile.lorvera;

import android.app.Activity;
import android.util.Log;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.ui.widget.LorveraAdView;

import java.util.Map;
import java.util.WeakHashMap;

public class LorveraAdLoader {

    private Activity activity;
    /**
     * Weak keys let a view that is no longer used be garbage collected along with its map entry.
     */
    private Map<LorveraAdView, LorveraLoadAction> loadActions; // Remember previous tasks

    public LorveraAdLoader(Activity activity) {
        this.activity = activity;
        loadActions = new WeakHashMap<>();
    }

    public void loadInto(LorveraAdView view) {
        Log.d("LorveRaAd", "[" + view.hashCode() + "] Loading ad into view");

        // 如果过去有过未完成的AD Load行为，取消
        cancelPreviousLoad(view);

        LorveraLoadAction action = new LorveraLoadAction(activity, view);
        Log.d("LorveRaAd", "[" + view.hashCode() + "] Creating ad request controller");
        (new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_BANNER,
                activity,
                activity.getString(R.string.lorvera_ad_unit_id),
                activity.getString(R.string.lorvera_app_token),
                "",
                action)).setDebuggingMode(true);
        // Recorded so that the next loadInto call for the same view can cancel this request.
        loadActions.put(view, action);
    }

    private void cancelPreviousLoad(LorveraAdView view) {
        // remove both finds the old action and drops it from the map. Cancelling only sets a flag,
        // so a banner that arrives late goes into a throwaway layout instead of this view.
        LorveraLoadAction action = loadActions.remove(view);
        if (action != null) {
            Log.d("LorveRaAd", "[" + view.hashCode() + "] A load action exists for the current view, cancelling old one first");
            action.cancel();
        }
    }

}
