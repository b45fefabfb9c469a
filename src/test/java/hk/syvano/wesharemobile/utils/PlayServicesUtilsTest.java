package hk.syvano.wesharemobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.ui.CoverActivity;
import hk.syvano.wesharemobile.ui.NewsActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A15: without Play services (as here) the first screen says so in a dialog, and only once. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesUtilsTest {

    @Test
    public void theFirstScreenShowsTheErrorDialogOnce() throws Exception {
        // as at a fresh start of the app's process
        Field shown = PlayServicesUtils.class.getDeclaredField("dialogShown");
        shown.setAccessible(true);
        shown.set(null, false);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity list = Screens.afterSplash(Screens.launch(CoverActivity.class, launch));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("won't run without Google Play services, which are missing from your phone."));

        Screens.launch(NewsActivity.class, new Intent(list, NewsActivity.class));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
