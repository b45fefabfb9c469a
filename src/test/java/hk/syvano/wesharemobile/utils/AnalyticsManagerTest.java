package hk.syvano.wesharemobile.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.ui.AboutActivity;
import hk.syvano.wesharemobile.ui.ArticleDetailActivity;
import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.ui.ContactUsActivity;
import hk.syvano.wesharemobile.ui.FacebookWebViewActivity;
import hk.syvano.wesharemobile.ui.NewsActivity;
import hk.syvano.wesharemobile.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A14: screen views and events reach Google Analytics, seen in its dry run's log of the hits it would send. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /** The hits GA logged, as "screenview Name" or "event Category/Action/Label". */
    private static List<String> hits() {
        // The hit gets a trailing comma so its last field also ends in one for field(). "…
        // t=event, ec=Articles, ea=View, el=" gives "event Articles/View/"; a screen view gives
        // "screenview " plus its cd.
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.startsWith("Dry run enabled. Would have sent hit: ")) {
                String hit = item.msg + ",";
                hits.add(field(hit, "t") + " " + (hit.contains(" t=event,")
                        ? field(hit, "ec") + "/" + field(hit, "ea") + "/" + field(hit, "el") : field(hit, "cd")));
            }
        }
        return hits;
    }

    /**
     * Returns the value after " name=" up to the next comma; the greedy prefix takes the last such
     * field. When the name is absent, the whole hit comes back unchanged.
     */
    private static String field(String hit, String name) {
        return hit.replaceAll(".* " + name + "=([^,]*),.*", "$1");
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        // setClass keeps the given intent's extras, such as the article id.
        return Screens.launch(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void screensSendTheirViewsAndEvents() throws Exception {
        // In dry run, GA logs each hit instead of sending it.
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
        // Tapping the third tab, food, gives the "List by Category/food" event.
        Activity list = start(ArticleListActivity.class, new Intent());
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        Screens.idle(1000);
        start(ArticleDetailActivity.class, new Intent().putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, 101L));
        // Waits for the detail screen's event before starting more screens, so its hits come
        // before theirs in the expected order.
        Screens.waitUntil(() -> hits().contains("event Articles/View/"));
        for (Class<? extends Activity> screen : new Class[] {SearchActivity.class, NewsActivity.class, AboutActivity.class,
                ContactUsActivity.class, FacebookWebViewActivity.class}) {
            start(screen, new Intent());
        }
        // Ten hits are expected, one for each entry in the list asserted below.
        Screens.waitUntil(() -> hits().size() >= 10);
        assertEquals("[screenview Article list, event Articles/List by Category/food, screenview View article, "
                + "event Articles/View/, screenview Search, screenview News, event News/List/, screenview About, "
                + "screenview Contact Us, screenview Facebook Page]", hits().toString());
    }
}
