/*
 * Handles the search screen's back control. It tells the banner lifecycle tracker about the back
 * press, then navigates up to the article list activity with a main-activity intent built for that
 * component.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.content.IntentCompat;
import android.view.View;

import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.ui.SearchActivity;

public class SearchBackClickListener implements View.OnClickListener {

	final SearchActivity activity;

	public SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LorveraBannerApplicationLifecycleTracker.onBackPressed();
		activity.navigateUpToFromChild(activity, IntentCompat.makeMainActivity(new ComponentName(activity, ArticleListActivity.class)));
	}
}
