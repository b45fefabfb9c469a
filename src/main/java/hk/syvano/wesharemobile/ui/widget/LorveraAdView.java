package hk.syvano.wesharemobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of an ad row in the article list; the loaded banner view is added into it.
 */
public class LorveraAdView extends FrameLayout {

    public LorveraAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
