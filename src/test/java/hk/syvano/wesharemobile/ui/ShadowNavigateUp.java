package hk.syvano.wesharemobile.ui;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The activity manager's part of going up, which Robolectric leaves out: the activity ends and the
 * intent it went up to is kept.
 */
@Implements(Activity.class)
public class ShadowNavigateUp extends ShadowActivity {
    static Intent upIntent;

    @Implementation
    protected boolean navigateUpTo(Intent intent) {
        upIntent = intent;
        realActivity.finish();
        return true;
    }
}
