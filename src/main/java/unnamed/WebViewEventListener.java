/*
 * Callbacks for a web view's clicks, its load failures and requests to open a browser activity for
 * a URL.
 */
package unnamed;

public interface WebViewEventListener {

	public void webViewDidClick();

	public void webViewLoadFailed();

	public void createLorveraBrowserActivity(String url);

}
