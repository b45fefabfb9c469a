/*
 * Opens the activity's navigation drawer from the start edge, which is left or right depending on
 * layout direction, whenever the bound view is clicked.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import hk.syvano.wesharemobile.ui.BaseDrawerActivity;

public class DrawerToggleClickListener implements View.OnClickListener {
	final BaseDrawerActivity activity;

	public DrawerToggleClickListener(BaseDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		BaseDrawerActivity.getDrawerLayout(activity).openDrawer(GravityCompat.START);
	}
}
