/*
 * Runnable that calls runAdvertisingIdFetch on the getter with the stored context, naming
 * callbackGetter as the receiver of the result, so the call can be scheduled as a Runnable.
 */
package unnamed;

import android.content.Context;

import com.lorvera.android.tools.LorveraDeviceIdGetter;

public class ContextDeviceIdTask implements Runnable {

	final LorveraDeviceIdGetter getter;
	private final Context context;
	private final LorveraDeviceIdGetter callbackGetter;

	public ContextDeviceIdTask(LorveraDeviceIdGetter getter, Context context,
			LorveraDeviceIdGetter callbackGetter) {
		this.getter = getter;
		this.context = context;
		this.callbackGetter = callbackGetter;
	}

	@Override
	public void run() {
		LorveraDeviceIdGetter.runAdvertisingIdFetch(getter, context, callbackGetter);
	}
}
