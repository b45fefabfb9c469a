package unnamed;

import com.lorvera.android.LorveraBannerControllerListener;

/**
 * Empty Lorvera banner controller listener.
 */
public final class DefaultBannerControllerListener extends LorveraBannerControllerListener {}
