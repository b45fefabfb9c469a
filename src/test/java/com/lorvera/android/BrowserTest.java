/*
 * One Robolectric test follows a banner tap into LorveraBrowserActivity. It plays the web view's
 * part by calling the client's shouldOverrideUrlLoading with the click URL and then the redirect
 * target, starts the activity from the intent the host recorded, and works the footer views found
 * by name, checking progress, share, back and forward, and close.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorvera.android.activity.LorveraBrowserActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** S5: a tapped creative link opens the in-app browser; its footer back, next, share and close act. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends SdkTestSupport {

	@Test
	public void tappedLinkOpensBrowserWhoseFooterActs() throws Exception {
		LorveraBannerController controller = loadBanner("news_banner");
		WebView banner = controller.lorveraView.webView;
		shadowOf(banner).getWebViewClient().onPageFinished(banner, "about:blank");
		// Keeps the href of the last anchor in the markup, since the leading .* is greedy; (?s)
		// lets it span line breaks.
		String clickUrl = shadowOf(banner).getLastLoadData().data.replaceAll("(?s).*<a href=\"([^\"]*)\".*", "$1");

		// the engine's part: the tap on the link, the click URL, then the redirect it answers with
		shadowOf(banner).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, clickUrl));
		// The click URL is not overridden (false), so the web view loads it itself, and the
		// listener gets a click event.
		assertFalse(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, clickUrl));
		assertTrue(events.toString(), events.contains("click " + clickUrl));
		// Opening the click URL here without following redirects exposes the 302 and its Location,
		// the landing page.
		HttpURLConnection click = (HttpURLConnection) new URL(clickUrl).openConnection();
		click.setInstanceFollowRedirects(false);
		assertEquals(302, click.getResponseCode());
		String landing = click.getHeaderField("Location");
		// The redirect target is overridden (true) and goes to the browser instead of loading in
		// the banner.
		assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, landing));
		assertTrue(events.contains("browser " + landing));

		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(LorveraBrowserActivity.class.getName(), started.getComponent().getClassName());
		// setup() runs the activity through create, start, resume and visible, so the footer views
		// exist.
		ActivityController<LorveraBrowserActivity> browser = Robolectric.buildActivity(LorveraBrowserActivity.class, started).setup();
		View root = browser.get().getWindow().getDecorView();
		WebView page = find(root, "FooterWebView");
		assertEquals(landing, shadowOf(page).getLastLoadedUrl());

		View progress = find(root, "FooterProgressBar");
		// Progress below 100 shows the bar; 100 hides it as GONE.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		assertEquals(View.GONE, progress.getVisibility());

		find(root, "FooterShareClickListener").performClick();
		Intent chooser = shadowOf(browser.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text is the landing URL, wrapped in a chooser intent.
		assertEquals(landing, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		// the engine's part: the landing page and a link followed from it make the history
		shadowOf(page).pushEntryToHistory(landing);
		shadowOf(page).pushEntryToHistory(landing + "&page=2");
		find(root, "FooterBackClickListener").performClick();
		find(root, "FooterForwardClickListener").performClick();
		// With two history entries, back and forward each reach the web view exactly once.
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertEquals(1, shadowOf(page).getGoForwardInvocations());
		find(root, "FooterCloseClickListener").performClick();
		// Advancing the main looper 500 ms lets the close animation end, which finishes the
		// activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(browser.get().isFinishing());
		browser.pause().stop().destroy();
		// The closed event is checked only after pause, stop and destroy have run.
		assertTrue(events.contains("closed news_banner"));
	}
}
