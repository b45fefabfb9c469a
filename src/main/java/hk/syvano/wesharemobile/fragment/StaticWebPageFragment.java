package hk.syvano.wesharemobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.StaticWebPageClient;

/**
 * Show a web page that is static in the assets dir
 */
public class StaticWebPageFragment extends Fragment {
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Needs the fragment to be built with newInstance: without arguments, getArguments returns
        // null and this line throws.
        url = args.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // With no container this returns null, so the fragment has no view of its own.
        if (container != null) {
            WebView webView = new WebView(container.getContext());
            WebSettings settings = webView.getSettings();

            webView.setWebViewClient(new StaticWebPageClient(this));
            // Sets both the minimum and the default text size to 16.
            settings.setMinimumFontSize(16);
            settings.setDefaultFontSize(16);
            webView.loadUrl("file:///android_asset/" + url);
            rootView = webView;
        }
        return rootView;
    }

    public static StaticWebPageFragment newInstance(String url) {
        StaticWebPageFragment staticWebPageFragment = new StaticWebPageFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("url", url);
        staticWebPageFragment.setArguments(bundle);
        return staticWebPageFragment;
    }
}
