/*
 * Click handler bound to one drawer position at construction. A click selects that item through
 * the navigation drawer fragment, the same action the other drawer click listener takes.
 */
package unnamed;

import android.view.View;

import hk.syvano.wesharemobile.ui.drawer.NavigationDrawerFragment;

public class DrawerItemAltClickListener implements View.OnClickListener {

	final NavigationDrawerFragment fragment;
	final int position;

	public DrawerItemAltClickListener(NavigationDrawerFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NavigationDrawerFragment.selectItemFor(fragment, position);
	}
}
