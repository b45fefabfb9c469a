/*
 * Keeps a row of tabs in step with a ViewPager. setViewPager inflates one tab per adapter page
 * into the inner TabStrip and registers the strip as the pager's page-change listener. On each
 * pager event the strip records the position and scroll offset, marks the selected tab, scrolls
 * the row to centre it and redraws the indicator, and only then passes the event to the optional
 * outside listener. setCustomTabView and setDistributeEvenly are read only while tabs are built,
 * so they must be called before setViewPager.
 */
package hk.syvano.wesharemobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager, one per page titled by the adapter's page title, with a line under
 * the selected tab that follows the pager as it scrolls. Tapping a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view; it holds the tab views and draws the indicator under
     * them.
     */
    private final TabStrip tabStrip;
    /**
     * setViewPager inflates this layout for every page and looks up the title view by the next id,
     * so both must be set before it runs.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    /**
     * One entry means every tab's indicator has the same colour.
     */
    private int[] indicatorColors = {0xFFFFFFFF};
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least this view's width, which lets weighted tabs share that
        // width when distributeEvenly is set.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Sets the layout of each tab and the id of its title TextView. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /** Indicator colours, used in turn by tab position. */
    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        tabStrip.invalidate();
    }

    /** The listener is told of the pager's page changes after the tabs have followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // Old tabs and the old pager's listener go first, so switching pagers leaves no stale tabs
        // and no double updates.
        tabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(tabStrip);
        }
        viewPager = pager;
        // A null pager only clears the tabs.
        if (pager != null) {
            pager.addOnPageChangeListener(tabStrip);
            PagerAdapter adapter = pager.getAdapter();
            // The pager must already have its adapter, since the page count and titles are read
            // here.
            for (int i = 0; i < adapter.getCount(); i++) {
                View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                ((TextView) tab.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
                if (distributeEvenly) {
                    // Width 0 with weight 1 splits the row equally, e.g. four tabs on a 1080px row
                    // get 270px each.
                    tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
                // Copied to a final local so each click listener keeps its own page index.
                final int position = i;
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                tabStrip.addView(tab);
            }
            // Selects the current page with no offset so the indicator shows before any scroll.
            tabStrip.select(pager.getCurrentItem(), 0);
        }
    }

    private class TabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {
        private final Paint paint = new Paint();
        /**
         * indicatorHeight is in pixels; position is the page the pager reports and offset its 0 to
         * 1 fraction toward the next page, both read by onDraw.
         */
        private final int indicatorHeight;
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout is a ViewGroup, which skips onDraw by default; without this the
            // indicator never appears.
            setWillNotDraw(false);
            indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void select(int position, float offset) {
            this.position = position;
            this.offset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            // getChildAt gives null for a position with no tab, so no scroll is attempted then.
            View tab = getChildAt(position);
            if (tab != null) {
                // Centres the point offset of the way across the tab: a 200px tab at left 400 with
                // offset 0.5, in a 1000px-wide row, scrolls to 400 + 100 - 400 = 100.
                smoothScrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (SlidingTabLayout.this.getWidth() - tab.getWidth()) / 2, 0);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // Both edges move toward the next tab: with tab A at 0..200, tab B at 200..500 and
            // offset 0.25, the line spans 50..275.
            if (offset > 0 && next != null) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // With colours {red, blue}, tabs 0 and 2 draw red and tab 1 blue; the colour changes
            // only when position does, not part way through a scroll.
            paint.setColor(indicatorColors[position % indicatorColors.length]);
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called many times during a swipe, so the indicator and the row follow the pager
            // frame by frame.
            select(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resets the offset so the line sits exactly under the newly selected tab.
            select(position, 0);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Forwarded unchanged, since the strip itself has no use for the scroll state.
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
