/*
 * On touch-down, checks in the banner web view whether the page defines a boolean
 * isLorveraViewScrollable, and takes focus. On touch-up, lets the parent intercept touches again.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;

public class BannerTouchListener implements View.OnTouchListener {

    final LorveraBannerWebViewMaker maker;

    public BannerTouchListener(LorveraBannerWebViewMaker maker) {
        this.maker = maker;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // From KitKat, evaluateJavascript returns the type string to
                // ScrollableCheckCallback. Older versions can't return a value, so a javascript:
                // URL does the check in the page and calls interface.appIsScrollable itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    LorveraBannerWebViewMaker.getBannerWebView(maker).evaluateJavascript(
                            "typeof isLorveraViewScrollable",
                            new ScrollableCheckCallback(this)
                    );
                } else {
                    LorveraBannerWebViewMaker.getBannerWebView(maker).loadUrl(
                            "javascript: typeof isLorveraViewScrollable ===" +
                                    " \"boolean\" ? interface.appIsScrollable" +
                                    "(isLorveraViewScrollable) : void(0)"
                    );
                }

                if (!v.isFocused())
                    v.requestFocus();
                break;
            case MotionEvent.ACTION_UP:
                LorveraBannerWebViewMaker.getBannerWebView(maker).getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
