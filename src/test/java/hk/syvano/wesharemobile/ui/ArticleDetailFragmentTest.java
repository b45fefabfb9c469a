/*
 * Tests the share actions and the Facebook Like on the article detail screen. Before each test,
 * openArticle opens the article at LINK, waits for its page and keeps the activity's shadow in
 * screen, so tests can click the menu and read the intents the activity started. install registers
 * an activity and intent filter in the shadow package manager, so a share target counts as
 * installed. installFacebook also sets the build and debug conditions and registers
 * FacebookVersions. A test must install a target before clicking its button, because the Tumblr
 * case shows the button choosing its target anew on each click.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import stubs.StandInServers;

/** A7: sharing an article (menu chooser, Twitter, Facebook, Tumblr) and its Facebook Like. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailFragmentTest {
    /**
     * The chooser and tweet assertions expect the title the backend serves for the article at
     * LINK, so this must match it; the missing-article test also passes it as EXTRA_TITLE.
     */
    private static final String TITLE = "本週焦點：維港夜景新玩法";
    /**
     * LINK is both the VIEW intent's data that opens the article and the link that every share and
     * the Like are expected to carry.
     */
    private static final String LINK = "http://mobile-api.example/101";

    /** The installed Facebook app's list of the protocol versions it speaks. */
    public static class FacebookVersions extends ContentProvider {
        /**
         * Ignores the URI, projection, selection and order and returns a new single-column
         * "version" cursor each time, so every query sees the same eleven rows.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor versions = new MatrixCursor(new String[]{"version"});
            // The values are added in ascending order, one int per row.
            for (int v : new int[]{20121101, 20130502, 20130618, 20131107, 20140204, 20140324, 20140701, 20141001, 20141028, 20141107, 20141218}) {
                versions.addRow(new Object[]{v});
            }
            return versions;
        }

        /**
         * onCreate returns true so the provider counts as started; the other methods return null
         * or 0, because only query yields data.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Both fields are set again in openArticle before each test; screen is detail's shadow and
     * records the intents the activity starts.
     */
    private ArticleDetailActivity detail;
    private ShadowActivity screen;

    @Before
    public void openArticle() throws Exception {
        // The article is picked by the VIEW intent's data here, while
        // theShareButtonsWaitForTheArticle picks one by an id extra instead.
        detail = Screens.launch(ArticleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        ArticleDetailActivityTest.waitForPage(detail);
        screen = shadowOf(detail);
    }

    private void install(String app, IntentFilter filter) {
        // The component is the package plus ".Share", e.g. com.tumblr/com.tumblr.Share; the
        // assertions check only the package.
        ComponentName activity = new ComponentName(app, app + ".Share");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(activity);
        // Android's startActivity matches implicit intents only against filters that include
        // CATEGORY_DEFAULT, so without it the app would find no target for the intent.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private void installFacebook() {
        // on an emulator ("generic") with a debug build the SDK takes the app without Facebook's certificate
        ShadowBuild.setBrand("generic");
        // The flag is ORed into the running app's ApplicationInfo, so it stays set for the rest of
        // the test.
        detail.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        install("com.facebook.katana", new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY"));
        // This authority is where FacebookVersions answers version queries for the
        // com.facebook.katana package installed above.
        Robolectric.setupContentProvider(FacebookVersions.class, "com.facebook.katana.provider.PlatformProvider");
    }

    @Test
    public void theMenuSharesTitleAndLinkThroughTheChooser() {
        // The share item must be visible in the toolbar's menu before the test clicks it.
        assertTrue(detail.getActionBarToolbar().getMenu().findItem(R.id.menu_article_detail_share).isVisible());
        screen.clickMenuItem(R.id.menu_article_detail_share);
        // getNextStartedActivity removes and returns the oldest recorded intent, so each call in a
        // test takes the next one in order.
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT, and that intent holds the subject
        // and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TITLE, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachButtonSharesToItsOwnService() throws Exception {
        // The Twitter package is given a filter for https VIEW intents on twitter.com, so the
        // tweet URL resolves to that package.
        IntentFilter tweets = new IntentFilter(Intent.ACTION_VIEW);
        tweets.addDataScheme("https");
        tweets.addDataAuthority("twitter.com", null);
        install("com.twitter.android", tweets);
        detail.findViewById(R.id.btn_twitter_share).performClick();
        Intent tweet = screen.getNextStartedActivity();
        assertEquals("com.twitter.android", tweet.getPackage());
        // Title and link are both Uri.encode-d into the query, so TITLE's Chinese characters and
        // the link's ':' and '/' appear as percent escapes; the expected string is built with the
        // same call.
        assertEquals("https://twitter.com/intent/tweet?text=" + Uri.encode(TITLE) + "&url=" + Uri.encode(LINK), tweet.getDataString());

        // Tumblr: its market page until it is installed, then a send to it
        detail.findViewById(R.id.btn_tumblr_share).performClick();
        assertEquals("market://details?id=com.tumblr", screen.getNextStartedActivity().getDataString());
        // With a text/plain SEND filter installed, the same button now sends to Tumblr directly
        // instead of opening the market page.
        install("com.tumblr", new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        detail.findViewById(R.id.btn_tumblr_share).performClick();
        Intent post = screen.getNextStartedActivity();
        assertEquals("com.tumblr", post.getPackage());
        assertEquals(LINK, post.getStringExtra(Intent.EXTRA_TEXT));

        // The Facebook share must reach the app's package, with the link under the key "LINK" in
        // the METHOD_ARGS bundle.
        installFacebook();
        detail.findViewById(R.id.btn_facebook_share).performClick();
        Intent dialog = screen.getNextStartedActivity();
        assertEquals("com.facebook.katana", dialog.getPackage());
        assertEquals(LINK, dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getString("LINK"));
    }

    @Test
    public void theShareButtonsWaitForTheArticle() throws Exception {
        // an article the backend does not have: its load fails and leaves nothing to share
        final ArticleDetailActivity missing = Screens.launch(ArticleDetailActivity.class,
                new Intent(detail, ArticleDetailActivity.class).putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, 999L)
                        .putExtra(ArticleDetailActivity.EXTRA_TITLE, TITLE));
        // Once the request for article 999 shows up in the request log, the real one-second sleep
        // and the idle give the failed response time to be handled before the clicks.
        Screens.waitUntil(() -> StandInServers.requests.toString().contains("api/article/detail/999"));
        Thread.sleep(1000);
        Screens.idle(500);
        missing.findViewById(R.id.btn_twitter_share).performClick();
        missing.findViewById(R.id.btn_tumblr_share).performClick();
        missing.findViewById(R.id.btn_facebook_share).performClick();
        // A null result means none of the three clicks started any activity.
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void theLikeButtonLikesTheArticleLink() throws Exception {
        installFacebook();
        // The clickable view is the first child of the like view's first child.
        final ViewGroup like = (ViewGroup) detail.findViewById(R.id.like_view);
        // the button acts once the SDK has set up its state for the link
        Screens.waitUntil(() -> {
            ((ViewGroup) like.getChildAt(0)).getChildAt(0).performClick();
            // peekNextStartedActivity leaves the intent in place, so the click is retried until
            // one appears, and getNextStartedActivity then takes that same intent.
            return screen.peekNextStartedActivity() != null;
        });
        Intent dialog = screen.getNextStartedActivity();
        assertEquals("com.facebook.platform.action.request.LIKE_DIALOG", dialog.getStringExtra("com.facebook.platform.protocol.PROTOCOL_ACTION"));
        // The liked object_id is LINK itself, not an article id.
        assertEquals(LINK, dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getString("object_id"));
    }
}
