/*
 * Drives the popup ad from request to close. A popup-type controller prepares a web view and
 * client in the static fields of LorveraPopupWebViewMaker. The test plays the engine's part by
 * calling onPageFinished, then builds the popup activity from the intent the host starts.
 * openPopup holds that sequence and checks that the listener saw load and show. The tests then use
 * the shared web view to check closing, link taps and a reload during loading, plus makePopup's
 * image element, the information getter's fallback and a missing prepared web view.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.lorvera.android.activity.LorveraBrowserActivity;
import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.tools.LorveraInformationGetter;
import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** S3: a popup controller opens the popup activity with the creative; its close button ends it, a link opens the browser. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest extends SdkTestSupport {

	/** Requests a popup, lets its creative finish loading and opens the popup activity it asks for. */
	private ActivityController<LorveraPopupActivity> openPopup() throws Exception {
		// The controller is not kept; the maker's static fields are how the test reaches its web
		// view and client.
		new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, host, "popup_code",
				"app-token", "", listener);
		// await keeps idling the main looper until the client appears. SdkTestSupport clears the
		// client before each test, so a value from an earlier test cannot satisfy this wait.
		await(() -> LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null);
		LorveraPopupWebView web = LorveraPopupWebViewMaker.lorveraPopupWebView;
		// The creative arrives through loadData, and its data must refer to a creative path.
		assertTrue(shadowOf(web).getLastLoadData().data.contains("/creative/"));

		// the engine's part: the creative page finished loading
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.onPageFinished(web, "about:blank");
		// The host is expected to start the popup activity once the page has finished.
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(LorveraPopupActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(events.contains("load popup_code") && events.contains("show popup_code"));
		// setup runs create, start and resume with the intent the SDK built, so the activity sees
		// the SDK's own extras.
		return Robolectric.buildActivity(LorveraPopupActivity.class, started).setup();
	}

	@Test
	public void popupShowsTheCreativeAndClosesOnItsButton() throws Exception {
		ActivityController<LorveraPopupActivity> popup = openPopup();
		LorveraPopupWebView web = LorveraPopupWebViewMaker.lorveraPopupWebView;
		// The activity adopts the prepared web view, so the web view's root must be the activity's
		// decor view.
		assertEquals(popup.get().getWindow().getDecorView(), web.getRootView());

		// The close button is found by the simple class name of its click listener.
		ImageButton close = find(popup.get().getWindow().getDecorView(), "PopupCloseClickListener");
		close.performClick();
		// 500 ms of looper time lets delayed work posted by the click run before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(popup.get().isFinishing());
		// The hide event and the web view's destroy are checked only after the activity has been
		// taken through to destroy.
		popup.pause().stop().destroy();
		assertTrue(events.contains("hide popup_code"));
		assertTrue(shadowOf(web).wasDestroyCalled());
	}

	@Test
	public void aTappedLinkOpensTheBrowserAndEndsThePopup() throws Exception {
		ActivityController<LorveraPopupActivity> popup = openPopup();
		LorveraPopupWebView web = LorveraPopupWebViewMaker.lorveraPopupWebView;
		String landing = "http://ad.bannerhost.example/landing.html?c=1";
		// The shadow's hit test result makes the navigation look like a tapped anchor. With it,
		// the client is expected to open the in-app browser and finish the popup.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, landing));
		assertTrue(LorveraPopupWebViewMaker.lorveraPopupWebViewClient.shouldOverrideUrlLoading(web, landing));
		assertEquals(LorveraBrowserActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertTrue(events.contains("browser " + landing));
		assertTrue(popup.get().isFinishing());
	}

	@Test
	public void aPopupWithoutClickUrlStillHasTheElementForItsImage() {
		// Even with a null click URL, the markup must still contain the image element's id.
		assertTrue(LorveraUtil.makePopup("http://ad.bannerhost.example/creative/1.png", null, 320, 480).contains("id=\"hotmobimg\""));
	}

	@Test
	public void withoutMetaDataA640ScreenFallsBackToThe320CodeAndAnEmptyAppId() {
		// Removing the application's meta-data leaves the getter with no configured codes and no
		// app id.
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = null;
		// This is a 360 by 640 dp screen. With no meta-data the getter must return the 320 code it
		// was passed, and an empty app id.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
		LorveraInformationGetter getter = new LorveraInformationGetter(Robolectric.buildActivity(Activity.class).setup().get(), false);
		assertEquals("code_320", getter.getAdCode(host.getApplicationContext(), "code_320", null, null));
		assertEquals("", getter.getAppId(host.getApplicationContext()));
	}

	@Test
	public void aReloadWhileThePopupLoadsStillOpensItAndReportsItsClick() throws Exception {
		LorveraBannerController controller = new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP,
				host, "popup_code", "app-token", "", listener);
		await(() -> LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null);
		// The reload comes after the client exists but before onPageFinished, while the creative
		// is still loading. The static web view must still open the activity afterwards.
		controller.reloadLorveraBanner();
		LorveraPopupWebView web = LorveraPopupWebViewMaker.lorveraPopupWebView;
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.onPageFinished(web, "about:blank");
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(LorveraPopupActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<LorveraPopupActivity> popup = Robolectric.buildActivity(LorveraPopupActivity.class, started).setup();
		assertEquals(popup.get().getWindow().getDecorView(), web.getRootView());

		// A click-tracking URL passed through the client reports a click. The recorded event shows
		// that the listener receives null as the URL.
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.shouldOverrideUrlLoading(web, "http://ad.adserver.example/hmapi/api/click.do?c=1");
		assertTrue(events.contains("click null"));
	}

	@Test
	public void aPopupWithoutItsPreparedWebViewClosesAndIsDestroyed() throws Exception {
		// Clearing the maker's static web view and chrome client starts the activity with nothing
		// prepared. It must then finish by itself within 500 ms of looper time.
		LorveraPopupWebViewMaker.lorveraPopupWebView = null;
		LorveraPopupWebViewMaker.lorveraPopupWebChromeClient = null;
		Intent intent = new Intent(host, LorveraPopupActivity.class).putExtra("lorvera_popup_landscape", false);
		ActivityController<LorveraPopupActivity> popup = Robolectric.buildActivity(LorveraPopupActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(popup.get().isFinishing());
		popup.pause().stop().destroy();
	}
}
