/*
 * Exercises the survey path of a popup controller. With the first popup marked as shown, the
 * controller requests a survey over HTTPS and prepares a survey web view in
 * LorveraSurveyWebViewMaker. After the page finishes, it starts LorveraSurveyActivity and fills
 * the form fields by script, which a WebView shadow records so the values can be checked.
 * Submitting stores the answers in shared preferences: a finished result page clears them, while a
 * failed one keeps them for a later controller to resend. Further tests cover the fallback to the
 * popup ad when no survey comes, and an activity started without a prepared web view.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lorvera.android.activity.LorveraSurveyActivity;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker;

import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import stubs.StandInServers;

/** S4: a survey is requested, shown and filled; answers are kept on submit, cleared after, sent later. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurveyTest.ScriptRecorder.class)
public class SurveyTest extends SdkTestSupport {

	/** Keeps every script the SDK runs in a web view. */
	@Implements(WebView.class)
	public static class ScriptRecorder extends ShadowWebView {
		/**
		 * The list is static so the test can read it from outside the shadow, and the test clears
		 * it before starting the controller.
		 */
		static final List<String> scripts = new ArrayList<String>();

		@Implementation
		protected void evaluateJavascript(String script, ValueCallback<String> callback) {
			scripts.add(script);
			// Calling super keeps the shadow's default handling of the script and its callback.
			super.evaluateJavascript(script, callback);
		}
	}

	private LorveraBannerController popup() {
		return new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, host, "popup_code",
				"app-token", "", listener);
	}

	@Test
	public void surveyIsShownFilledSubmittedAndLeftOverAnswersAreSentLater() throws Exception {
		// Both survey tests set this flag before creating the controller.
		host.getSharedPreferences("Lorvera", 0).edit().putBoolean("firstPopupShowed", true).commit();
		ScriptRecorder.scripts.clear();
		popup();
		await(() -> LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient != null);
		// The survey request must have gone over HTTPS: request finds the recorded call, and
		// httpsRequests must contain it.
		assertTrue(StandInServers.httpsRequests.contains(request("ad.bannerhost.example/hmapi/api/survey_req.do?k=popup_code&")));
		// The survey id comes from the bean the client holds, and it reappears in the page URL,
		// the filled fields and every later request.
		String id = LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient.lorveraBean.id;
		WebView web = LorveraSurveyWebViewMaker.lorveraSurveyWebView;
		LorveraSurveyWebViewClient client = LorveraSurveyWebViewMaker.lorveraSurveyWebViewClient;
		assertEquals("http://ad.bannerhost.example/survey/" + id + ".html", shadowOf(web).getLastLoadedUrl());

		// the engine's part: the survey page finished loading
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(LorveraSurveyActivity.class.getName(), started.getComponent().getClassName());
		// await polls until all five field scripts have run.
		await(() -> ScriptRecorder.scripts.size() == 5);
		String device = host.getSharedPreferences("LorveraDeviceID", 0).getString("lorveraDeviceId", "");
		String filled = String.join(" ", ScriptRecorder.scripts);
		// Each entry ends where the value begins, and the quote appended below forces the whole
		// value to match, not just a prefix. The device id is expected after a "u".
		for (String field : new String[] {"'survey_id')[0].value=\"" + id, "'k')[0].value=\"popup_code", "'s')[0].value=\"u" + device,
				"'v')[0].value=\"3.0.1", "'i')[0].value=\"app-token"}) {
			assertTrue(filled, filled.contains(field + "\""));
		}

		ActivityController<LorveraSurveyActivity> survey = Robolectric.buildActivity(LorveraSurveyActivity.class, started).setup();
		assertEquals(survey.get().getWindow().getDecorView(), web.getRootView());
		// the engine's part: the form is submitted, then the result page loads
		String result = "http://ad.adserver.example/hmapi/api/survey_res.do?survey_id=" + id + "&k=popup_code&s=u" + device
				+ "&v=3.0.1&i=app-token&q1=yes";
		// Intercepting the result URL is what stores the answers, before that page loads.
		client.shouldOverrideUrlLoading(web, result);
		SharedPreferences answers = host.getSharedPreferences("LorveraSurvey", 0);
		assertEquals("yes", answers.getString("q1", null));
		assertEquals(id, answers.getString("survey_id", null));
		// A successful finish of the result page clears the stored answers and closes the
		// activity.
		client.onPageFinished(web, result);
		assertTrue(answers.getAll().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(survey.get().isFinishing());
		assertTrue(events.contains("hide popup_code"));

		// a submit whose result page failed keeps the answers; a later controller sends them
		client.shouldOverrideUrlLoading(web, result.replace("q1=yes", "q1=not+sure"));
		// The answer contains a "+" encoded space. The error reported before the finish keeps the
		// answers, which are stored decoded as "not sure".
		client.onReceivedError(web, -2, "offline", result.replace("q1=yes", "q1=not+sure"));
		client.onPageFinished(web, result.replace("q1=yes", "q1=not+sure"));
		assertEquals("not sure", answers.getString("q1", null));
		// The last submit time is set 3601 seconds back, one second over an hour, before a new
		// controller starts.
		host.getSharedPreferences("LorveraSurveySubmit", 0).edit().putLong("lastSubmitTime", System.currentTimeMillis() / 1000 - 3601).commit();
		popup();
		// The stored answers empty once the resend has gone out.
		await(() -> answers.getAll().isEmpty());
		String resent = request("ad.adserver.example/hmapi/api/survey_res.do?");
		assertTrue(resent, resent.contains("q1=not+sure") && resent.contains("survey_id=" + id) && resent.contains("i=app-token"));
		// After the resend, the global follow-redirects setting must still be on.
		assertTrue(HttpURLConnection.getFollowRedirects());
	}

	@Test
	public void aDueSurveyWithoutSurveyFallsBackToThePopupAd() throws Exception {
		host.getSharedPreferences("Lorvera", 0).edit().putBoolean("firstPopupShowed", true).commit();
		new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, host, "noad_popup",
				"app-token", "", listener);
		// For this code the test expects the no-ad callback, with both a survey request and an ad
		// request recorded.
		await(() -> events.contains("noad noad_popup"));
		assertTrue(request("/hmapi/api/survey_req.do?k=noad_popup&") != null);
		assertTrue(request("/hmapi/api/adx.do?k=noad_popup&") != null);
	}

	@Test
	public void aSurveyWithoutItsPreparedWebViewClosesAndIsDestroyed() throws Exception {
		// Clearing the maker's static view and chrome client leaves the activity nothing to show.
		// It must finish within 500 ms of looper time.
		LorveraSurveyWebViewMaker.lorveraSurveyWebView = null;
		LorveraSurveyWebViewMaker.lorveraSurveyWebChromeClient = null;
		ActivityController<LorveraSurveyActivity> survey = Robolectric.buildActivity(LorveraSurveyActivity.class,
				new Intent(host, LorveraSurveyActivity.class).putExtra("lorvera_popup_starting_mode_key", 1)).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(survey.get().isFinishing());
		survey.pause().stop().destroy();
	}
}
