/*
 * Dialog click listener that opens its URL with an ACTION_VIEW intent from the client's root
 * activity, whichever button was pressed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.client.LorveraWebViewClient;

public class OpenUrlDialogListener implements DialogInterface.OnClickListener {

	final LorveraWebViewClient client;
	private final String url;

	public OpenUrlDialogListener(LorveraWebViewClient client, String url) {
		this.client = client;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// If no installed app handles the URI, startActivity throws ActivityNotFoundException,
			// which is logged instead of escaping the click handler.
			client.rootActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
		}
	}
}
