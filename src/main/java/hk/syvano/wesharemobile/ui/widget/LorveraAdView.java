package hk.syvano.wesharemobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place of an ad row in the article list; the loaded banner view is added into it. Vertical,
 * like the SDK's other banner containers, as the SDK gives the banner LinearLayout parameters.
 */
public class LorveraAdView extends LinearLayout {

    public LorveraAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout is horizontal by default, so this must be set.
        setOrientation(VERTICAL);
    }
}
