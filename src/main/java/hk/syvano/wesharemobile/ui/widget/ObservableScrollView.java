/*
 * Forwards each scroll step of a ScrollView to its registered callbacks as a change in position
 * rather than an absolute offset, calling them in the order they were added.
 */
package hk.syvano.wesharemobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that tells its callbacks how far each scroll step moved it.
 */
public class ObservableScrollView extends ScrollView {
    private final List<Callbacks> callbacks = new ArrayList<Callbacks>();

    public interface Callbacks {
        void onScrollChanged(int deltaX, int deltaY);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallbacks(Callbacks listener) {
        // A listener already in the list (by equals) is skipped, so it is never told of one step
        // twice.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (Callbacks c : callbacks) {
            // Deltas are new minus old: scrolling from y=100 to y=130 reports (0, 30), and
            // scrolling back up gives negative values.
            c.onScrollChanged(l - oldl, t - oldt);
        }
    }
}
