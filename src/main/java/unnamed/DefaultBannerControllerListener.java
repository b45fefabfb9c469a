package unnamed;

import com.lorvera.android.LorveraBannerControllerListener;

/**
 * Empty LorveRa banner controller listener.
 */
public final class DefaultBannerControllerListener extends LorveraBannerControllerListener {}
