/*
 * Shows one category as a drawer row in a single TextView: the constructor sets density-scaled
 * padding, vertical centring and the inactive label colour, and setCategory fills in the name and
 * a square of the category's colour.
 */
package hk.syvano.wesharemobile.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.Category;

/**
 * Drawer entry of one article category: its name after a square in its colour.
 */
public class NavDrawerArticleCategory extends TextView {

    public NavDrawerArticleCategory(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp times density; at density 2.0 this is 32px, so the sides get 32px and the
        // top and bottom 16px.
        int pad = (int) (16 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setCompoundDrawablePadding(pad);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(16);
        setTextColor(getResources().getColor(R.color.drawer_label_inactive));
    }

    public void setCategory(Category category) {
        setText(category.getText());
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        Drawable mark = new ColorDrawable(category.getColor());
        // setCompoundDrawables draws the drawable at the bounds it already has, so they are set
        // first; 12dp at density 2.0 makes a 24px square.
        mark.setBounds(0, 0, size, size);
        setCompoundDrawables(mark, null, null, null);
    }
}
