/*
 * Listener told when a LorveraDeviceIdGetter has stored an id.
 */
package com.lorvera.android.tools;

public interface LorveraDeviceIdGetterCallback {
	public void didDeviceIDReceived(LorveraDeviceIdGetter device);
}
