package hk.syvano.wesharemobile.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Implementation of {@link android.support.v4.view.PagerAdapter} that
 * makes each page a {@link android.support.v4.app.Fragment}.
 * <p/>
 * <p>Pages leaving the pager are detached rather than removed, and a page's
 * fragment is found again by a tag built from the container id and the position.
 * No state is saved by the adapter itself.</p>
 * <p/>
 * <p>Subclasses only need to implement {@link #getItem(int)}
 * and {@link #getCount()} to have a working adapter.
 */
public abstract class MyFragmentPagerAdapter extends PagerAdapter {

    public abstract Fragment getItem(int position);

    private final FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryFragment = null;

    /**
     * @param fragmentManager the FragmentManager to use for managing Fragments
     *                        inside the ViewPager.
     */
    public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void startUpdate(View container) {
    }

    /**
     * Reuses a fragment already in the manager under this page's tag by attaching it; otherwise
     * asks the subclass for a new one and adds it with that tag.
     */
    @Override
    public Object instantiateItem(View view, int position) {

        // Attach, add and detach work from one pass of the pager share a single transaction,
        // committed in finishUpdate.
        if (currentTransaction == null)
            currentTransaction = fragmentManager.beginTransaction();

        final String name = makeFragmentName(view.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(view.getId(), fragment,
                    makeFragmentName(view.getId(), position));
        }
        // Only the primary page may add menu items, so every other page starts with its menu
        // hidden.
        if (fragment != currentPrimaryFragment) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {

        if (currentTransaction == null)
            currentTransaction = fragmentManager.beginTransaction();

        // Detaching keeps the fragment in the manager, so instantiateItem can find it again by
        // tag.
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(View view, int position, Object object) {

        Fragment fragment = (Fragment) object;

        // Menu visibility moves from the old primary page to the new one, so only one page at a
        // time shows its menu.
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(View view) {
        if (currentTransaction != null) {
            // Commits even after the state is saved, and then runs at once so each page's view
            // exists before isViewFromObject is asked about it.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * The name joins the container id and the position, e.g. container 7, page 2 gives
     * "android:switcher:7:2". Changing the format stops older fragments from being found again.
     */
    public String makeFragmentName(int containerViewId, int index) {
        return "android:switcher:" + containerViewId + ":" + index;
    }
}
