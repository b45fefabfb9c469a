/*
 * Checks how a loaded banner's web view client routes the links a creative opens, by calling the
 * client directly through its Robolectric shadow. Dial, text and store links must first raise a
 * confirmation dialog, and a view intent may start only after its positive button. Internal links
 * go to the listener's in-app callback, while external and media links start the system viewer
 * with their prefix or fragment removed. The tests also check that the app's own prompt texts are
 * used, and that a navigation is taken over only shortly after a touch.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** S6: tel/sms/market links ask first, internal:// reaches the app, external:// leaves for the system. */
@RunWith(RobolectricTestRunner.class)
public class ClickThroughTest extends SdkTestSupport {

	@Test
	public void creativeLinksGoWhereTheirSchemeSays() throws Exception {
		LorveraBannerController controller = loadBanner("news_banner");
		WebView web = controller.lorveraView.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();

		String[][] asking = {{"tel://12345678", "tel:12345678", "Confirm to open Dial Box?"},
				{"sms://12345678", "sms:12345678", "Confirm to open SMS Box?"},
				{"market://details?id=a.b", "market://details?id=a.b", "Confirm to open Play Store?"}};
		for (String[] link : asking) {
			assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
			// Nothing may start before the user confirms, so a null here shows that the dialog
			// held the intent back.
			assertNull(shadowOf(host).getNextStartedActivity());
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals(link[2], shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling the main looper runs any work posted by the button's listener before the
			// started activity is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent view = shadowOf(host).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link[1], view.getDataString());
		}

		// The internal prefix sits after an http scheme. The callback must receive only what
		// follows it, here "article/42", and no activity may start.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://internal://article/42"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events.contains("inapp article/42"));
		assertNull(shadowOf(host).getNextStartedActivity());

		// The external prefix is removed, so the system receives the inner address. A trailing
		// "#.mp4" fragment on a media link is expected to be dropped in the same way.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://external://https://example.org/page"));
		assertEquals("https://example.org/page", shadowOf(host).getNextStartedActivity().getDataString());
		assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/clip.mp4#.mp4"));
		assertEquals("https://example.org/clip.mp4", shadowOf(host).getNextStartedActivity().getDataString());
	}

	@Test
	public void promptTextComesFromTheAppWhenTheAdHasNone() throws Exception {
		LorveraBannerController controller = loadBanner("news_banner");
		// The assertions show the argument roles: the third string becomes the text-message
		// prompt, the fourth the negative button and the fifth the positive button.
		controller.setPromptMessage("Open store?", "Call us?", "Text us?", "No", "Go");
		WebView web = controller.lorveraView.webView;
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sms://1");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Text us?", shadowOf(dialog).getMessage().toString());
		assertEquals("Go", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void aNavigationRightAfterATouchWithoutALinkStaysInTheBanner() throws Exception {
		LorveraBannerController controller = loadBanner("news_banner");
		WebView web = controller.lorveraView.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Once the page has finished, a navigation with no recent touch returns false, so the web
		// view loads it inside the banner.
		client.onPageFinished(web, "about:blank");
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.org/next"));

		// A down event marks a user touch, and the next navigation is then taken over. For a plain
		// http link nothing is started here.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(client.shouldOverrideUrlLoading(web, "http://example.org/next"));
		assertNull(shadowOf(host).getNextStartedActivity());
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A second touch followed by 900 ms of looper time lets the touch go stale, so the same
		// navigation is no longer taken over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.org/next"));
	}
}
