/*
 * Starts the app through its package's launcher intent, follows the splash to the next screen,
 * prints the toolbar title, tab texts and list rows, and saves a PNG of the window to
 * target/app-start.png. Screens does the launching, waiting and text gathering. The first-start
 * popup is then driven by calling the popup web view client's onPageFinished and reading what the
 * screen started.
 */
package hk.syvano.wesharemobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as Android starts it (the launcher intent of the package) with the
 * stand-in servers up, waits out the splash, prints what the screen shows and saves a screenshot
 * to target/app-start.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launcher intent is resolved through the package manager, and the activity class is
        // loaded by name from the resolved info, as the system would pick it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity screen = Screens.launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch);
        System.out.println("started " + screen.getClass().getSimpleName() + " from " + launch);
        // afterSplash runs 3 s of looper time and launches what the splash started; waitForRows
        // then waits up to 10 s for a first article row.
        screen = Screens.afterSplash(screen);
        Screens.waitForRows(screen, 1);

        System.out.println("activity: " + screen.getClass().getSimpleName());
        System.out.println("toolbar title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        // The tab layout's first child holds the tabs, so the texts of its subtree are the tab
        // labels.
        System.out.println("tabs: " + Screens.texts((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_layout)).getChildAt(0)));
        ViewGroup list = (ViewGroup) Screens.visibleList(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + Screens.texts(list.getChildAt(i)));
        }

        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect; the target directory
            // must already exist for the stream to open.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app-start.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog is printed, since its message is read through the AlertDialog
        // shadow.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog over it: " + shadowOf((AlertDialog) dialog).getMessage());
        }
        // the popup ad of the first start; the web engine's part is to tell that its page finished loading
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the static client field until the popup code has set it; waitUntil gives
                // up after 10 s.
                return LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null;
            }
        });
        // Calling onPageFinished plays the web engine's part; the popup activity, if one was
        // started, is then the screen's next started activity.
        LorveraPopupWebViewMaker.lorveraPopupWebViewClient.onPageFinished(LorveraPopupWebViewMaker.lorveraPopupWebView, "about:blank");
        Intent popup = shadowOf(screen).getNextStartedActivity();
        // A null intent prints none.
        System.out.println("popup ad: " + (popup == null ? "none" : popup.getComponent().getShortClassName()));
    }
}
