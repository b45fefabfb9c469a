/*
 * Adapts an Activity to AuthorizationClient.StartActivityDelegate: launches that expect a result
 * go straight to the held activity, which also serves as the context, and the owning client is
 * only stored.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

class ActivityStarter implements AuthorizationClient.StartActivityDelegate {
    final Activity activity;
    final AuthorizationClient owner;

    ActivityStarter(AuthorizationClient owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        this.activity.startActivityForResult(intent, i);
    }

    @Override
    public Activity getActivityContext() {
        return this.activity;
    }
}
