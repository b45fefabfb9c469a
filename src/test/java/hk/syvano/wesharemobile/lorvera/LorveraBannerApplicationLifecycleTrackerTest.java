/*
 * Checks that the popup ad controller is made only after the app passes its splash on a first
 * start, that its page finishing starts LorveraPopupActivity holding the popup web view, and that
 * a later launch in the same process reuses the controller. The statics of the tracker and the
 * popup maker are cleared first, because they outlive each activity and would otherwise carry over
 * from other tests.
 */
package hk.syvano.wesharemobile.lorvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.ui.CoverActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandInServers;

/** A13 (popup): the app's first start makes the popup ad controller, and the popup shows the ad. */
@RunWith(RobolectricTestRunner.class)
public class LorveraBannerApplicationLifecycleTrackerTest {

    @Test
    public void theFirstStartShowsThePopupAd() throws Exception {
        LorveraBannerApplicationLifecycleTracker.isAppLaunched = false;
        LorveraBannerApplicationLifecycleTracker.isAppWentToBg = false;
        LorveraBannerApplicationLifecycleTracker.popupController = null;
        // Cleared so the wait below sees the client this run creates, not an older one.
        LorveraPopupWebViewMaker.lorveraPopupWebViewClient = null;
        StandInServers.start();
        StandInServers.requests.clear();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        CoverActivity cover = Screens.launch(CoverActivity.class, launch);
        // The splash screen alone does not make the controller.
        assertNull(LorveraBannerApplicationLifecycleTracker.popupController);
        Activity list = Screens.afterSplash(cover);
        LorveraBannerController popup = LorveraBannerApplicationLifecycleTracker.popupController;
        assertNotNull(popup);
        assertEquals(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, popup.bannerType);

        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null;
            }
        });
        // the engine's part: the creative page finished loading
        LorveraPopupWebView web = LorveraPopupWebViewMaker.lorveraPopupWebView;
        // Calling onPageFinished plays the web engine's part; the list screen then starts the
        // popup activity.
        LorveraPopupWebViewMaker.lorveraPopupWebViewClient.onPageFinished(web, "about:blank");
        Intent shown = shadowOf(list).getNextStartedActivity();
        assertEquals(LorveraPopupActivity.class.getName(), shown.getComponent().getClassName());
        Activity popupScreen = Robolectric.buildActivity(LorveraPopupActivity.class, shown).setup().get();
        // Same root view: the popup web view sits in the popup activity's window.
        assertSame(popupScreen.getWindow().getDecorView(), web.getRootView());

        // a later start in the same run makes no second popup
        Screens.launch(ArticleListActivity.class, new Intent(list, ArticleListActivity.class));
        // The controller instance is unchanged after a second list launch, so no second popup was
        // made.
        assertSame(popup, LorveraBannerApplicationLifecycleTracker.popupController);
    }
}
