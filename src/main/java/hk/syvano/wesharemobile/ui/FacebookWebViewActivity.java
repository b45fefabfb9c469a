/*
 * Drawer screen that shows a fixed mobile Facebook page in a WebView with JavaScript on. The
 * page's WebViewClient is built with this activity.
 */
package hk.syvano.wesharemobile.ui;

import android.os.Bundle;
import android.webkit.WebView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

import unnamed.FacebookWebViewClient;

public class FacebookWebViewActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);

        AnalyticsManager.sendScreenView("Facebook Page");

        // The layout must contain R.id.facebook_webview, because fbWebView is used without a null
        // check.
        final WebView fbWebView = (WebView) findViewById(R.id.facebook_webview);
        fbWebView.loadUrl("https://m.facebook.com/examplepage");
        fbWebView.getSettings().setJavaScriptEnabled(true);
        fbWebView.setWebViewClient(new FacebookWebViewClient(this));
    }

    @Override
    protected int getSelfNavDrawerItem() {
        // Tells the drawer to mark the Facebook entry as the current item.
        return ApplicationMenu.NAVDRAWER_ITEM_FACEBOOK;
    }

}
