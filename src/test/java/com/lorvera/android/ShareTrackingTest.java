/*
 * Checks that tapping share in the in-app browser queues a tracking object in the LorveraGATracker
 * singleton and loads a tracking page from a local HTTP server in a web view. The singleton's
 * queue and sending flag are reset first, because they outlive each test. Queued objects are sent
 * one at a time. Each time the test plays the engine's part with onPageFinished, the finished web
 * view is removed, its object dropped, and a new web view loads the next one, until the queue is
 * empty and no web view remains. A load that fails keeps its object and is retried in a new web
 * view.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lorvera.android.activity.LorveraBrowserActivity;
import com.lorvera.android.tools.LorveraGATracker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S9: a share in the in-app browser queues a tracking event sent through the local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class ShareTrackingTest extends SdkTestSupport {

	@Test
	public void shareQueuesAnEventTheLocalServerAnswersAndTheNextFollows() throws Exception {
		LorveraGATracker tracker = LorveraGATracker.getInstance();
		// Clearing the queue and turning sending off makes the counts start at zero, whatever
		// earlier tests left behind.
		LorveraGATracker.getTrackObjects(tracker).clear();
		LorveraGATracker.setSending(tracker, false);
		Intent intent = new Intent(host, LorveraBrowserActivity.class).putExtra("lorveraBrowserLoadUrl", "http://ad.bannerhost.example/landing.html?c=1")
				.putExtra("lorvera_popup_ad_code_key", "news_banner");
		LorveraBrowserActivity browser = Robolectric.buildActivity(LorveraBrowserActivity.class, intent).setup().get();
		View root = browser.getWindow().getDecorView();

		find(root, "FooterShareClickListener").performClick();
		// One share queues exactly one object.
		assertEquals(1, LorveraGATracker.getTrackObjects(tracker).size());
		WebView first = find(root, "WebView");
		String page = shadowOf(first).getLastLoadedUrl();
		// The URL carries category, action and label as query values, and both category and label
		// come from the ad code extra.
		assertEquals("http://127.0.0.1:12088/share.html?category=news_banner&action=sharing&label=news_banner", page);

		// the local server really serves the tracking page
		HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
		assertEquals(200, connection.getResponseCode());
		// The \A delimiter makes Scanner return the whole body as a single token.
		try (InputStream in = connection.getInputStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			String html = body.next();
			// The body must create the tracker and send an event built from the three query
			// values.
			assertTrue(html, html.contains("ga('create', 'UA-00000000-0'") && html.contains("ga('send', 'event', category, action, label);"));
		}

		// A second share while the first page is still loading only queues: the count rises to two
		// and the same web view stays.
		find(root, "FooterShareClickListener").performClick();
		assertEquals(2, LorveraGATracker.getTrackObjects(tracker).size());
		assertEquals(first, find(root, "WebView"));

		// the engine's part: the tracking page finished loading
		shadowOf(first).getWebViewClient().onPageFinished(first, page);
		// Finishing the first page detaches its web view and drops its object, then a new web view
		// starts on the next object.
		assertNull(first.getParent());
		assertEquals(1, LorveraGATracker.getTrackObjects(tracker).size());
		WebView second = find(root, "WebView");
		assertNotSame(first, second);
		assertEquals(page, shadowOf(second).getLastLoadedUrl());
		shadowOf(second).getWebViewClient().onPageFinished(second, page);
		// After the last page finishes the queue is empty.
		assertEquals(0, LorveraGATracker.getTrackObjects(tracker).size());
		assertNull(find(root, "WebView"));
	}

	@Test
	public void aTrackingPageThatFailsIsSentAgain() throws Exception {
		LorveraGATracker tracker = LorveraGATracker.getInstance();
		LorveraGATracker.getTrackObjects(tracker).clear();
		LorveraGATracker.setSending(tracker, false);
		Intent intent = new Intent(host, LorveraBrowserActivity.class).putExtra("lorveraBrowserLoadUrl", "http://ad.bannerhost.example/landing.html?c=1")
				.putExtra("lorvera_popup_ad_code_key", "news_banner");
		View root = Robolectric.buildActivity(LorveraBrowserActivity.class, intent).setup().get().getWindow().getDecorView();
		find(root, "FooterShareClickListener").performClick();
		WebView first = find(root, "WebView");
		String page = shadowOf(first).getLastLoadedUrl();

		// the engine's part: the load fails, and the view then reports its end as well
		shadowOf(first).getWebViewClient().onReceivedError(first, -2, "offline", page);
		shadowOf(first).getWebViewClient().onPageFinished(first, page);
		assertEquals(1, LorveraGATracker.getTrackObjects(tracker).size());
		WebView retry = find(root, "WebView");
		// The retry uses a new web view that loads the same page.
		assertNotSame(first, retry);
		assertEquals(page, shadowOf(retry).getLastLoadedUrl());
	}
}
