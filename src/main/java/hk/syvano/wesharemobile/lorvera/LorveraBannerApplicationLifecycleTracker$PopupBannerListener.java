package hk.syvano.wesharemobile.lorvera;

/**
 * A simple interface to get a call when the popup banner code is called
 */
public interface LorveraBannerApplicationLifecycleTracker$PopupBannerListener {
    /**
     * Called each time a popup banner controller is created.
     */
    void onPopupBannerCodeCalled();
}
