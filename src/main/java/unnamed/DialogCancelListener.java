package unnamed;

import android.content.DialogInterface;

/**
 * Cancel listener of the Play services error dialog; cancelling only closes the dialog.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {

	/**
	 * Nothing more is needed here, because a cancelled dialog is already dismissed.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
