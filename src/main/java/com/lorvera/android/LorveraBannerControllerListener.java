/*
 * Empty base class whose every callback does nothing, so a host subclasses it and overrides only
 * the events it needs.
 */
package com.lorvera.android;

public class LorveraBannerControllerListener {
	
	public void didLoadBanner(LorveraBannerController controller) {
		
	}

	
	public void didShowBanner(LorveraBannerController controller) {

	}

	public void didHideBanner(LorveraBannerController controller) {

	}

	public void didLoadFailed(LorveraBannerController controller) {

	}

	public void didClick(LorveraBannerController controller, String linkUrl) {

	}

	/**
	 * Unlike the other callbacks, this one receives only a URL and no controller.
	 */
	public void openInAppCallback(String url) {
	}

	public void openNoAdCallback(LorveraBannerController controller) {
	}

	public void didShowInAppBrowser(LorveraBannerController controller, String url) {

	}


	public void didCloseInAppBrowser(LorveraBannerController controller, String url) {

	}

}
