/*
 * Stops the web view from loading links itself. Each URL is handed to the system as an ACTION_VIEW
 * intent. Returning true tells the WebView the load was handled, even when no app could open it
 * and the exception was swallowed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hk.syvano.wesharemobile.fragment.StaticWebPageFragment;

public class StaticWebPageClient extends WebViewClient {
  final StaticWebPageFragment fragment;
  
  public StaticWebPageClient(StaticWebPageFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      fragment.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // no app can handle this URL; ignore
    }
    return true;
  }
}
