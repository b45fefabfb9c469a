package hk.syvano.wesharemobile.fragment;

/**
 * Tells the activity that a fragment was attached.
 */
public interface OnFragmentAttachedListener {
    /**
     * Position of the fragment that was attached.
     */
    void onFragmentAttached(int position);
}
