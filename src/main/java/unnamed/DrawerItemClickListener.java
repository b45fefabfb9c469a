/*
 * Click handler that remembers a drawer position given at construction and, on click, asks the
 * navigation drawer fragment to select it; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import hk.syvano.wesharemobile.ui.drawer.NavigationDrawerFragment;

public class DrawerItemClickListener implements View.OnClickListener {

	final NavigationDrawerFragment fragment;
	final int position;

	public DrawerItemClickListener(NavigationDrawerFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NavigationDrawerFragment.selectItemFor(fragment, position);
	}
}
