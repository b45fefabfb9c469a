package unnamed;

import android.app.Activity;
import android.content.Intent;

class ActivityBridgeImpl implements ActivityBridge
{

	ActivityBridgeImpl(ActivityHolder activityholder)
	{
		this.holder = activityholder;
	}

	/**
	 * Every call looks up the holder's current request, so a swapped request is used straight
	 * away.
	 */
	public void startActivityForResult(Intent intent, int requestCode) {
		holder.request.getLoginHandler().startActivityForResult(intent, requestCode);
	}
	
	public Activity getActivity()
	{
		return holder.request.getLoginHandler().getActivity();
	}

	final ActivityHolder holder;
}
