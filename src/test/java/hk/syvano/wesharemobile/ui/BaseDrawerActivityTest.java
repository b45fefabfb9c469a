/*
 * Tests the drawer on the article list and the double back press that exits. The drawer test opens
 * the drawer through the toolbar toggle, then checks the item count, which item is highlighted,
 * and where each item leads. Its steps depend on order: a category item switches tabs in place,
 * while the next three items open other screens and finish the list. After that, the list's own
 * item opens a new list. The back test reads the hint from the latest toast and relies on a real
 * five-second sleep to outlast the hint.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A3 the navigation drawer and A4 back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class BaseDrawerActivityTest {

    /**
     * Unlike the other tests' start helpers, this one does not wait for rows, since only the
     * drawer and back handling are checked.
     */
    private static ArticleListActivity startList() throws Exception {
        return Screens.launch(ArticleListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class));
    }

    @Test
    public void theDrawerOpensFromTheToggleAndItsItemsNavigate() throws Exception {
        ArticleListActivity list = startList();
        DrawerLayout drawer = (DrawerLayout) list.findViewById(R.id.drawer_layout);
        Toolbar toolbar = list.getActionBarToolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle is found by type, so every ImageButton child of the toolbar gets clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Screens.render(list, 1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // article list, the eight categories, Facebook page, About, Contact us: News is left out
        ViewGroup items = (ViewGroup) list.findViewById(R.id.listNavigation);
        // Index 0 is the article list, 1 to 8 are the categories, and 9 to 11 are the Facebook
        // page, About and Contact us.
        assertEquals(12, items.getChildCount());
        assertEquals("焦點", ((TextView) items.getChildAt(1)).getText().toString());
        int active = list.getResources().getColor(R.color.drawer_label_active);
        // Only the current screen's item, the list at index 0, has the active label colour; About
        // at index 10 does not.
        assertEquals(active, ((TextView) items.getChildAt(0).findViewById(R.id.clickNavLabel)).getCurrentTextColor());
        assertFalse(active == ((TextView) items.getChildAt(10).findViewById(R.id.clickNavLabel)).getCurrentTextColor());

        // Drawer index 1 + 3 is the fourth category, which sits at pager position 3, since the
        // categories start one item after the list entry.
        items.getChildAt(1 + 3).performClick();
        Screens.render(list, 1000);
        assertEquals(3, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(list.isFinishing());

        Class<?>[] screens = {FacebookWebViewActivity.class, AboutActivity.class, ContactUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Items 9, 10 and 11 match screens[0], [1] and [2] in order; each opens its screen and
            // leaves the list finishing.
            items.getChildAt(9 + i).performClick();
            Screens.idle(300);
            Activity next = Screens.next(list);
            assertEquals(screens[i], next.getClass());
            assertTrue(list.isFinishing());
        }
        // the list's own item, once another was taken, opens the list again
        items.getChildAt(0).performClick();
        Screens.idle(300);
        assertEquals(ArticleListActivity.class, Screens.next(list).getClass());
    }

    @Test
    public void backTwiceWithinTheTimeExits() throws Exception {
        ArticleListActivity list = startList();
        // The first press only shows the hint; the second, right after it, finishes the list.
        list.onBackPressed();
        assertEquals(list.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());

        // the hint lasts about four seconds; a press after that only shows it again
        ArticleListActivity other = startList();
        other.onBackPressed();
        // Five real seconds pass the hint's window, so the next press counts as a first press
        // again.
        Thread.sleep(5000);
        ShadowToast.reset();
        other.onBackPressed();
        assertFalse(other.isFinishing());
        assertEquals(other.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
    }
}
