package hk.syvano.wesharemobile.utils;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import unnamed.DialogCancelListener;

/**
 * Provide a convenient function to check the status of Google Play Services.
 */
public class PlayServicesUtils {
	private static boolean dialogShown = false;
	
	/**
	 * Checks whether Google Play Services are available.
	 * <p/>
	 * The first time an error is encountered, an Alert dialog will show up for
	 * the user to take appropriate actions.
	 * @return true, if the service is up and running; otherwise, false.
	 */
	public static boolean checkGooglePlayServices(Activity activity) {
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		
		boolean ok = false;
		
		// Only the four listed codes prompt the user; any other non-success code returns false
		// without a dialog.
		switch (errorCode) {
		case ConnectionResult.SUCCESS:
			ok = true;
			break;
		case ConnectionResult.SERVICE_MISSING:
		case ConnectionResult.SERVICE_DISABLED:
		case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
		case ConnectionResult.SERVICE_INVALID:
			// Show a dialog only on the first error.
			if (!dialogShown) {
				dialogShown = true;
				Dialog errorDialog =
						GooglePlayServicesUtil.getErrorDialog(errorCode, activity, 0);
				errorDialog.setOnCancelListener(new DialogCancelListener());
				errorDialog.show();
			}
			break;
		default:
			break;
		}
		return ok;
	}
}
