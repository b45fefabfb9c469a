/*
 * Robolectric tests that drive LorveraBannerView through the calls its WebView and page script
 * would make: onPageFinished on the client, then getImageSize or getContentSize with sizes as
 * strings, then an idle of the main looper so posted UI work runs. Besides both creative kinds and
 * auto reload, they check that the resize bridge hands work to the UI thread, that below API 19
 * repeated empty sizes give up on the banner, and that destroy ends reloading.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lorvera.android.banner.LorveraBannerView;

import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.StandInServers;

import unnamed.BannerScriptCheckCallback;

/** S2: a banner in a container, sized through the page's JS interface; reload and fade-out. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends SdkTestSupport {

	/**
	 * Sets a fresh LinearLayout as the activity's content and keeps it in container, so tests can
	 * check the banner's parent.
	 */
	private LorveraBannerController show(String adCode) throws Exception {
		container = new LinearLayout(host);
		host.setContentView(container);
		return loadBanner(adCode);
	}

	@Test
	public void imageBannerShowsAtTheImageHeight() throws Exception {
		LorveraBannerView banner = (LorveraBannerView) show("news_banner").lorveraView;
		WebView web = banner.webView;
		assertTrue(shadowOf(web).getLastLoadData().data.contains("/creative/"));
		// The web view stays invisible until a size is reported.
		assertEquals(View.INVISIBLE, web.getVisibility());

		// the engine's part: the page finished, the image's onload reports its natural size
		shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
		banner.getImageSize("640", "100");
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(events.contains("show news_banner"));
		assertEquals(View.VISIBLE, web.getVisibility());
		// A 640x100 image scaled to the 320 width gives 320 * 100 / 640 = 50 for both the banner
		// and its web view.
		assertEquals(320 * 100 / 640, banner.getLayoutParams().height);
		assertEquals(320 * 100 / 640, web.getLayoutParams().height);

		// the engine's part: "typeof setImageSize" gives the JSON string of "function"; no retry follows
		Timer timer = LorveraBannerView.getTimer(banner);
		new BannerScriptCheckCallback(banner).onReceiveValue("\"function\"");
		// The same Timer object afterwards shows the check started no new timer.
		assertSame(timer, LorveraBannerView.getTimer(banner));
	}

	@Test
	public void htmlBannerLoadsItsPageAndTakesTheContentHeight() throws Exception {
		LorveraBannerView banner = (LorveraBannerView) show("html_banner").lorveraView;
		WebView web = banner.webView;
		// An HTML banner loads a creative URL instead of inline data.
		assertTrue(shadowOf(web).getLastLoadedUrl().matches("http://ad.bannerhost.example/creative/\\d+.html"));

		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		banner.getContentSize("320", "60");
		shadowOf(Looper.getMainLooper()).idle();

		// Content height is taken as dp, e.g. 120px at density 2.0, not scaled to the width as an
		// image is.
		int height = (int) (60 * host.getResources().getDisplayMetrics().density);
		assertEquals(height, banner.getLayoutParams().height);
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void autoReloadReplacesTheViewAndFadeOutHidesIt() throws Exception {
		LorveraBannerController controller = show("news_banner");
		LorveraBannerView first = (LorveraBannerView) controller.lorveraView;
		controller.setLorveraBannerFadeoutDelay(600, 100);
		// Reload every 300 ms; await returns once the controller holds a view other than the
		// first.
		controller.setLorveraBannerAutoReload(300);
		await(() -> controller.lorveraView != first);
		// Stopping at once keeps later reloads from replacing current while the rest of the test
		// runs.
		controller.stopLorveraBannerAutoReload();
		// The replaced view must have been taken out of the container.
		assertNull(first.getParent());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		LorveraBannerView current = (LorveraBannerView) controller.lorveraView;
		assertSame(container, current.getParent());
		// Reporting a size shows the banner; the test then expects the hide event and the view
		// GONE.
		current.getImageSize("320", "50");
		await(() -> events.contains("hide news_banner"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, current.getVisibility());
	}

	@Test
	public void thePagesResizeCallChecksItsScriptOnTheUiThread() throws Exception {
		LorveraBannerView banner = (LorveraBannerView) show("html_banner").lorveraView;
		// the page's script calls the bridge, which runs on a thread of its own
		Thread bridge = new Thread(banner::resizeHeight);
		bridge.start();
		bridge.join();
		assertNull(shadowOf(banner.webView).getLastEvaluatedJavascript());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("typeof setImageSize", shadowOf(banner.webView).getLastEvaluatedJavascript());
	}

	@Test
	public void belowApi19TheTwelfthEmptySizeHidesTheBannerWithoutResizingIt() throws Exception {
		LorveraBannerView banner = (LorveraBannerView) show("html_banner").lorveraView;
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 18 and restored in finally, so later tests see the real level even
		// if a report throws.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		try {
			// Twelve 0x0 reports; the test expects a noad event, the banner GONE and its web view
			// still INVISIBLE.
			for (int report = 0; report < 12; report++) {
				banner.getContentSize("0", "0");
			}
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events.contains("noad html_banner"));
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.INVISIBLE, banner.webView.getVisibility());
	}

	@Test
	public void destroyStopsTheAutoReload() throws Exception {
		LorveraBannerController controller = show("news_banner");
		controller.setLorveraBannerAutoReload(200);
		controller.destroy();
		// Requests are cleared after destroy, so an ad request seen in the next 700 ms, over three
		// 200 ms periods, would mean a reload still ran.
		StandInServers.requests.clear();
		long end = System.currentTimeMillis() + 700;
		await(() -> System.currentTimeMillis() > end);
		assertNull(request("adx.do?k=news_banner"));
	}
}
