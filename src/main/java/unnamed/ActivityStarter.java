package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Forwards calls to the wrapped activity.
 */
class ActivityStarter implements ActivityBridge {
    final Activity activity;
    final ActivityHolder owner;

    ActivityStarter(ActivityHolder owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        // The request code is passed through unchanged and comes back in that activity's
        // onActivityResult.
        this.activity.startActivityForResult(intent, i);
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }
}
