/*
 * Robolectric tests of the ad request path, built on the host, listener, events, loadBanner,
 * request and await members of SdkTestSupport. One checks the query a banner load sends and that
 * it carries the stored device id, one that a device id reaches the callback for an application
 * context, and one how LorveraBeanParse maps XML to a bean and what it leaves null.
 */
package com.lorvera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.bean.LorveraBeanParse;
import com.lorvera.android.tools.LorveraDeviceIdGetter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StandInServers;

/** S1: device id (fallback without Play services), ad request, bean, validity. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest extends SdkTestSupport {

	@Test
	public void requestsWithFallbackIdAndRejectsInvalidBean() throws Exception {
		LorveraBannerController controller = loadBanner("news_banner");
		String sent = request("/hmapi/api/adx.do");
		// The query is checked in order: ad code k, w=320, an empty location, then s=u followed by
		// the device id digits.
		assertTrue(sent, sent.startsWith("ad.bannerhost.example/hmapi/api/adx.do?k=news_banner&w=320&location=&s=u"));
		assertTrue(sent, sent.matches(".*&s=u\\d+&i=app-token&sdk=android&ver=3.0.1&.*&ostype=2&.*&oo=1&_=\\d+&random=\\d+"));
		// The same URL must also be among the recorded HTTPS requests, although it carries no
		// scheme.
		assertTrue(sent, StandInServers.httpsRequests.contains(sent));
		// The id in the query must equal the one saved under lorveraDeviceId, so what is sent and
		// what is stored agree.
		String stored = host.getSharedPreferences("LorveraDeviceID", 0).getString("lorveraDeviceId", "");
		assertTrue(sent.contains("&s=u" + stored + "&"));
		assertNotNull(controller.lorveraView);

		LorveraBannerController noAd = new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_BANNER,
				host, "noad_banner", "app-token", "", listener);
		// For noad_banner the listener must get a noad event and no load event, while the
		// controller still ends in LOADED status with no view.
		await(() -> events.contains("noad noad_banner"));
		assertFalse(events.contains("load noad_banner"));
		assertNull(noAd.lorveraView);
		assertEquals(LorveraConstant.LorveraBannerStatus.LORVERA_STATUS_LOADED, noAd.bannerStatus);
	}

	@Test
	public void anApplicationContextGetsADeviceIdToo() throws Exception {
		final List<LorveraDeviceIdGetter> received = new ArrayList<LorveraDeviceIdGetter>();
		new LorveraDeviceIdGetter(host.getApplicationContext(), received::add);
		await(() -> !received.isEmpty());
		// The id has the same u-and-digits form as the s parameter.
		assertTrue(received.get(0).getDeviceId().matches("u\\d+"));
	}

	@Test
	public void parsesFieldsAndTreatsBadDocumentsAsNoAd() {
		LorveraBean bean = parse("<ad><id> 7 </id><img><![CDATA[http://x/a.png?w=1&h=2]]></img><url>http://x/c?c=7</url>"
				+ "<content>Call?</content><confirm>Yes</confirm><cancel>No</cancel><video>http://x/v.mp4</video></ad>");
		// Text is kept as written, spaces included (" 7 "), and CDATA is unwrapped so the & in the
		// image URL survives.
		assertEquals(" 7 ", bean.id);
		assertEquals("http://x/a.png?w=1&h=2", bean.img);
		assertNull(bean.html);
		assertEquals("http://x/v.mp4", bean.videoUrl);
		assertEquals("Call?", bean.content);

		// An empty config element turns content into an empty string and leaves confirm null
		// although the XML has one.
		LorveraBean silenced = parse("<ad><id>7</id><content>Call?</content><confirm>Yes</confirm><config></config></ad>");
		assertEquals("", silenced.content);
		assertNull(silenced.confirm);

		// A document without an id and text that is not XML both give a bean whose id is null; a
		// null stream gives no bean at all.
		assertNull(parse("<ad><img>http://x/a.png</img></ad>").id);
		assertNull(parse("not xml").id);
		assertNull(new LorveraBeanParse().parse(null));
	}

	private static LorveraBean parse(String xml) {
		return new LorveraBeanParse().parse(new ByteArrayInputStream(xml.getBytes()));
	}
}
