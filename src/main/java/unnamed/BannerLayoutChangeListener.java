/*
 * On each layout change of the observed view, places the article WebView 16 dp below the banner
 * container's measured height, and logs the old and new bounds.
 */
package unnamed;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class BannerLayoutChangeListener implements View.OnLayoutChangeListener {
  final ArticleDetailFragment fragment;

  public BannerLayoutChangeListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
      int oldBottom) {
    Log
        .w("ArticleContentFragment", "Layout changed: Top = " + top + ", Bottom = " + bottom 
                                             + " (Old top = " + oldTop + ", oldBottom = " + oldBottom + ")");
    // 16 dp in pixels; at density 2.0 that is 32 px, so a 100 px tall banner gives a 132 px top
    // margin.
    float verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, fragment.getResources().getDisplayMetrics());
    // The cast requires the WebView's parent to be a RelativeLayout; any other parent throws
    // ClassCastException.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ArticleDetailFragment.getWebView(fragment).getLayoutParams();
    layoutParams.setMargins(0, (int) verticalMargin + ArticleDetailFragment.getBannerContainer(fragment).getMeasuredHeight(), 0, 0);
    ArticleDetailFragment.getWebView(fragment).setLayoutParams(layoutParams);
    Log.d("ArticleContentFragment", "Banner height = " + ArticleDetailFragment.getBannerContainer(fragment).getMeasuredHeight());
  }
}
