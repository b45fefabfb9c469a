/*
 * Forwards activity starts and the activity context to the delegate of the holder's current
 * pending request. That delegate is looked up on each call, so holder.pendingRequest must be set
 * before either method runs.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

class PendingRequestDelegate implements AuthorizationClient.StartActivityDelegate
{

	PendingRequestDelegate(AuthorizationClient holder)
	{
		this.holder = holder;
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		holder.pendingRequest.getStartActivityDelegate().startActivityForResult(intent, requestCode);
	}
	
	public Activity getActivityContext()
	{
		return holder.pendingRequest.getStartActivityDelegate().getActivityContext();
	}

	final AuthorizationClient holder;
}
