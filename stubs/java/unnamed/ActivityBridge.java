/*
 * Stand-in for a package-private Facebook SDK 3.x login class (not public in the served SDK),
 * written from what the login fragments in unnamed/ call: only those members.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Starts the login activity for a result, from whatever activity hosts the login. */
interface ActivityBridge {
    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();
}
