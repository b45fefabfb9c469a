/*
 * An empty support-library fragment with only a no-argument constructor.
 */
package hk.syvano.wesharemobile.ui;

import android.support.v4.app.Fragment;

public class SearchResultFragment extends Fragment {

    public SearchResultFragment() {
    }
}
