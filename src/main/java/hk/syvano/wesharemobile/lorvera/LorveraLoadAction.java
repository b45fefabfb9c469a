package hk.syvano.wesharemobile.lorvera;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;

import hk.syvano.wesharemobile.ui.widget.LorveraAdView;

import java.lang.ref.WeakReference;

/**
 * Listener for one banner request. It can be cancelled, and it does not keep the target view
 * alive.
 */
public class LorveraLoadAction extends LorveraBannerControllerListener {

    private boolean cancelled = false;
    private WeakReference<LorveraAdView> viewRef;
    private Context context; // Used to create a dummy view if the original view has been discarded.

    /**
     * Note: the adView in the arguments is held through a weak reference.
     *
     * @param adView the view to display the AD.
     */
    public LorveraLoadAction(Context ctx, LorveraAdView adView) {
        // Weak so a pending ad request does not hold on to a view that was discarded.
        this.viewRef = new WeakReference<>(adView);
        this.context = ctx;
    }

    /**
     * Only sets a flag. The load still finishes and is sent to the dummy view instead.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void didLoadBanner(LorveraBannerController lorveraBannerController) {
        Log.d("LorveRaAd", "[" + hashCode() + "] Did load banner called");
        super.didLoadBanner(lorveraBannerController);
        LorveraAdView view = viewRef.get();
        if (!isCancelled() && view != null) {
            Log.d("LorveRaAd", "[" + hashCode() + "] Add the ad to the layout");
            // The banner takes the place of the one the view held; it must not already have a parent.
            view.removeAllViews();
            view.addView(lorveraBannerController.lorveraView);
        } else {
            Log.d("LorveRaAd", "[" + hashCode() + "] Task is cancalled or view is GCed (null), use a dummy view to hold the ad");
            // A cancelled or collected request still needs a parent for the banner view, so a
            // throwaway layout takes it.
            FrameLayout dummy = new FrameLayout(this.context);
            dummy.addView(lorveraBannerController.lorveraView);
        }
    }
}
