package hk.syvano.wesharemobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.syvano.wesharemobile.ui.ArticleListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubs.StandInServers;

/** Test helper: starts screens as the app starts them, with the stand-in servers up, and waits for them. */
public final class Screens {

    private Screens() {
    }

    /**
     * Every launch calls StandInServers.start first. setup() runs the activity through create,
     * start and resume and makes it visible, and the 100 ms idle runs what those steps posted.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        StandInServers.start();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) throws Exception {
        // This takes the intent off the queue, so a later call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        // The intent must name its component; an implicit intent has none, and this line then
        // throws.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits out the splash (3 s) and starts what it opened. */
    public static Activity afterSplash(Activity cover) throws Exception {
        // 3000 ms must cover the splash's delay; a longer delay leaves it unfinished and the check
        // below fails.
        idle(3000);
        if (!cover.isFinishing()) {
            throw new AssertionError("the splash is still up");
        }
        return next(cover);
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void idle(long millis) {
        // This moves the main looper's clock forward and runs the tasks that fall due. Wall-clock
        // time does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper and draws the screen's frames (the renderer's part) for the given time. */
    public static void render(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from throwing on a view that has no size yet.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // Frames are 16 ms each, and a time that is not a multiple of 16 rounds up: 1000 ms gives
        // 63 frames, or 1008 ms.
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            root.draw(canvas);
        }
    }

    /** Idles the main looper while background work runs, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is wall-clock time, because background threads run in real time, unlike the
        // looper's clock.
        long end = System.currentTimeMillis() + 10000;
        // A condition that already holds returns at once, without idling.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The sleep gives background threads real time, and the idle delivers what they posted
            // to the main thread. Each round moves the app clock 50 ms, so 10 s of waiting can
            // move it about 25 s.
            Thread.sleep(20);
            idle(50);
        }
    }

    /** The list of the current tab. */
    public static RecyclerView visibleList(Activity list) {
        // The cast needs an ArticleListActivity, and the fragment's view must exist; otherwise
        // this throws.
        return (RecyclerView) ArticleListActivity.getArticleListFragment((ArticleListActivity) list).getView()
                .findViewById(R.id.article_summary_list);
    }

    /** Waits until the current tab's list shows at least n rows that are not the spinner. */
    public static void waitForRows(final Activity list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment is checked first, since it is null before it is attached. The count
                // includes every child, the spinner too; only the title lookup needs a real row.
                return ArticleListActivity.getArticleListFragment((ArticleListActivity) list) != null
                        && visibleList(list).findViewById(R.id.title) != null && visibleList(list).getChildCount() >= n;
            }
        });
    }

    /** Whether the indicator that a tab strip draws along its foot has another colour than the strip's background. */
    public static boolean indicatorStandsOut(final View tabs) {
        final List<Integer> foot = new ArrayList<Integer>();
        // The canvas records the colour of every rect drawn flush with the view's bottom; the
        // float comparison is exact.
        tabs.draw(new Canvas(Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (bottom == tabs.getHeight()) {
                    foot.add(paint.getColor());
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        if (foot.isEmpty()) {
            throw new AssertionError("no indicator drawn");
        }
        // The last rect drawn at the foot is taken as the indicator. The background must be a
        // ColorDrawable, or the cast throws.
        return foot.get(foot.size() - 1) != ((ColorDrawable) tabs.getBackground()).getColor();
    }

    /** The texts of the TextViews in the view's subtree, joined by " | ". */
    public static String texts(View view) {
        // A TextView gives its own text and ends the walk; views that are neither TextViews nor
        // groups give "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are skipped so that separators never pile up.
                if (!t.isEmpty()) {
                    out.append(out.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return out.toString();
    }
}
