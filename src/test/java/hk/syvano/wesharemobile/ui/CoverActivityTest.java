/*
 * Tests the launch path: the package's launcher intent must resolve to CoverActivity, which still
 * shows at 2.8 s with nothing started. After Screens.afterSplash, the article list follows with
 * its first article's title in the first row.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the launcher opens the splash, which after 3 s gives way to the article list. */
@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

    @Test
    public void splashThenArticleList() throws Exception {
        // Asking the package manager for the launch intent checks the manifest's launcher entry,
        // not just the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(CoverActivity.class.getName(), launch.getComponent().getClassName());
        CoverActivity cover = Screens.launch(CoverActivity.class, launch);

        // At 2.8 s, just under the 3 s delay, no activity has started yet and the cover is not
        // finishing.
        Screens.idle(2800);
        assertNull(shadowOf(cover).peekNextStartedActivity());
        assertFalse(cover.isFinishing());

        Activity list = Screens.afterSplash(cover);
        assertTrue(list instanceof ArticleListActivity);
        Screens.waitForRows(list, 1);
        TextView firstTitle = (TextView) Screens.visibleList(list).getChildAt(0).findViewById(R.id.title);
        // This is the same title the detail tests use as TITLE.
        assertEquals("本週焦點：維港夜景新玩法", firstTitle.getText().toString());
    }
}
