/*
 * Shared base for the Robolectric SDK tests. Before each test it starts the local request servers
 * and clears their recorded requests. It also clears the static clients kept by the popup and
 * survey makers, and builds a fresh host activity. The listener turns each SDK callback into a
 * short string such as "load news_banner" in the events list, which tests poll through await or
 * read directly. request searches the servers' recorded requests, and find walks a view tree by
 * class name.
 */
package com.lorvera.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvera.android.LorveraConstant.LorveraBannerType;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.StandInServers;

/** Starts the stand-in servers and a host activity; records what the SDK tells its listener. */
public abstract class SdkTestSupport {
	protected Activity host;
	/** Where a banner's view goes once loaded, as the app's listeners do. */
	protected ViewGroup container;
	/**
	 * The list is synchronized so that adds and reads from different threads do not interfere.
	 * Tests only ever call contains on it.
	 */
	protected final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	protected final LorveraBannerControllerListener listener = new LorveraBannerControllerListener() {
		@Override public void didLoadBanner(LorveraBannerController c) {
			// A view is attached only for banner-type controllers, and only when a test has set
			// container.
			if (container != null && c.bannerType == LorveraBannerType.LORVERA_BANNER_TYPE_BANNER) {
				container.addView(c.lorveraView);
			}
			// Events are recorded as a kind word, a space and a value, and tests match them
			// exactly, e.g. "load popup_code".
			events.add("load " + c.adCode);
		}
		@Override public void didShowBanner(LorveraBannerController c) { events.add("show " + c.adCode); }
		@Override public void didHideBanner(LorveraBannerController c) { events.add("hide " + c.adCode); }
		@Override public void didClick(LorveraBannerController c, String url) { events.add("click " + url); }
		@Override public void openInAppCallback(String url) { events.add("inapp " + url); }
		@Override public void openNoAdCallback(LorveraBannerController c) { events.add("noad " + c.adCode); }
		@Override public void didShowInAppBrowser(LorveraBannerController c, String url) { events.add("browser " + url); }
		@Override public void didCloseInAppBrowser(LorveraBannerController c, String url) { events.add("closed " + url); }
	};

	@Before
	public void startServersAndHost() throws Exception {
		StandInServers.start();
		// Requests from the previous test are cleared, so request finds only this test's calls.
		// start runs before every test, including when the servers are already up.
		StandInServers.requests.clear();
		// The makers' clients are static. Resetting them stops an await on a non-null client from
		// passing on a value left by an earlier test.
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient = null;
		LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient = null;
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until the condition holds, letting the SDK's worker threads finish. */
	protected static void await(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds of real time. Each pass idles the main looper so posted
		// results run, then sleeps 10 ms so other threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() > end) {
				// fail throws, so the loop cannot run past the deadline.
				fail("timed out");
			}
			Thread.sleep(10);
		}
	}

	protected LorveraBannerController loadBanner(final String adCode) throws Exception {
		LorveraBannerController controller = new LorveraBannerController(LorveraBannerType.LORVERA_BANNER_TYPE_BANNER,
				host, adCode, "app-token", "", listener);
		// A banner counts as loaded once the listener has recorded its load event for this exact
		// ad code.
		await(() -> events.contains("load " + adCode));
		return controller;
	}

	/** The first request the stand-in servers saw whose host and path contain the text. */
	protected static String request(String text) {
		// Holding the list's own lock keeps additions from other threads out while it is being
		// iterated.
		synchronized (StandInServers.requests) {
			for (String r : StandInServers.requests) {
				if (r.contains(text)) {
					return r;
				}
			}
		}
		// Returns null when no recorded request contains the text.
		return null;
	}

	/** The first view under root of the named class, or whose click listener is of that class. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> T find(View root, String kind) {
		View.OnClickListener click = shadowOf(root).getOnClickListener();
		// && binds tighter than ||, so the listener's class is compared only when a listener is
		// set.
		if (root.getClass().getSimpleName().equals(kind) || click != null && click.getClass().getSimpleName().equals(kind)) {
			return (T) root;
		}
		// Web views are ViewGroups too, but their children are not searched.
		if (root instanceof ViewGroup && !(root instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				// The search is depth first, and the first match in child order wins.
				T found = find(((ViewGroup) root).getChildAt(i), kind);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
