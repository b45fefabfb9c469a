/*
 * Builds an in-app browser out of a page area with a thin progress bar and a footer bar of bitmap
 * buttons for back, forward, share and close. The footer bar sits below the page area or beside
 * it. The constructor runs initLayout, which loads the footer bitmaps first, because every later
 * step sizes or places views from them. It then creates the two rows, the button images, their
 * larger touch areas, the web view and the progress bar. The footer listeners reach back through
 * the package-visible activity, webView and trackingName fields. The host asks onBackPressed
 * whether to close, and calls destroy to tear the web view down.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.activity.LorveraActivity;
import com.lorvera.android.activity.LorveraBrowserActivity;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraBrowserWebView;
import com.lorvera.android.webview.chromeClient.LorveraBrowserWebChromeClient;
import com.lorvera.android.webview.client.LorveraBrowserWebViewClient;

import java.util.Random;

public class FooterBrowserLayout extends RelativeLayout
{
    /**
     * Browser activity that owns this view. The listeners call its close and startActivity, and
     * its resources decide the row orientation.
     */
    final LorveraBrowserActivity activity;
    /**
     * Context used to build the child views and to load the footer bitmaps; it is also handed to
     * the superclass.
     */
    private LorveraActivity hostActivity;
    private LinearLayout contentRow;
    private RelativeLayout webContainer;
    private RelativeLayout footerBar;
    private LorveraBrowserWebViewClient webViewClient;
    private LorveraBrowserWebChromeClient chromeClient;
    private RelativeLayout closeArea;
    private RelativeLayout shareArea;
    private RelativeLayout forwardArea;
    private RelativeLayout backArea;
    private ImageView closeIcon;
    private ImageView backIcon;
    private ImageView nextIcon;
    private ImageView shareIcon;
    private Bitmap footerBackground;
    private Bitmap footerIcon;
    private Bitmap closeBitmap;
    private Bitmap backBitmap;
    private Bitmap nextBitmap;
    private Bitmap shareBitmap;
    /**
     * Height of the footer background bitmap, or 0 when it is missing. It sets the touch area
     * width and the button margins.
     */
    private int footerHeight;
    /**
     * Height of the close bitmap, or 0 when it is missing; all four touch areas take this height.
     */
    private int buttonHeight;
    private FooterProgressBar progressBar;
    /**
     * Requested size from the constructor. Width also sizes the rows, the web view and the
     * progress bar, and it drives the button positions.
     */
    private int width = 0;
    private int height = 0;
    private String startUrl = "";
    /**
     * Ad code read from the activity; the share listener reports under this name.
     */
    String trackingName;
    /**
     * Package-visible so the footer listeners can navigate it; it is null after destroy.
     */
    LorveraBrowserWebView webView;

    public FooterBrowserLayout(LorveraBrowserActivity activity, LorveraActivity hostActivity, String startUrl, int width, int height)
    {
        super(hostActivity);
        this.activity = activity;
        this.trackingName = LorveraBrowserActivity.getAdCode(activity);
        this.hostActivity = hostActivity;
        this.startUrl = startUrl;
        this.width = width;
        this.height = height;
        // Passing MATCH_PARENT or WRAP_CONTENT, which are both negative, skips this step and
        // leaves the params to whatever parent adds the view.
        if (this.width >= 0 && this.height >= 0)
        {
            this.setLayoutParams(new LayoutParams(this.width, this.height));
        }
        // The whole view tree is built before the constructor returns, so the start URL begins
        // loading during construction.
        initLayout(hostActivity);
    }

    /**
     * Tears down the web view. Call it at most once, since webView is null afterwards, and from
     * then on onBackPressed returns true straight away.
     */
    public void destroy()
    {
        webView.destroy();
        webView = null;
        webViewClient = null;
        chromeClient = null;
    }

    public void initLayout(Context context)
    {
        setFocusableInTouchMode(true);
        setFocusable(true);

        // A single row holds the page area and the footer bar, and it fills this layout.
        contentRow = new LinearLayout(context);
        // Portrait stacks the page above the footer; any other value
        // places them side by side.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
        	contentRow.setOrientation(LinearLayout.VERTICAL);
        }
        else
		{
        	contentRow.setOrientation(LinearLayout.HORIZONTAL);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentRow, params);

        // The order matters. Bitmaps and their sizes come first, and the rows must exist before
        // anything is added into them. The touch areas follow the button images so they lie on top
        // of them, and the progress bar follows the web view so it draws over the page.
        loadFooterBitmaps();
        createRows();
        addFooterButtons();
        addButtonTouchAreas();
        setupWebView();
        addProgressBar();
    }

    private void loadFooterBitmaps()
    {
        // Any of these may be null. Each later use checks for null, and footerHeight and
        // buttonHeight stay 0 when the background or close bitmap is missing.
        footerBackground = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_background");
        footerIcon = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_icon");
        closeBitmap = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_close_button");
        backBitmap = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_back_button");
        nextBitmap = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_next_button");
        shareBitmap = LorveraUtil.getAssetBitmap(hostActivity, "lorvera_image_footer_share_button");
        if (footerBackground != null)
		{
        	footerHeight = footerBackground.getHeight();
        }
        if (closeBitmap != null)
		{
        	buttonHeight = closeBitmap.getHeight();
        }
    }

    private void createRows()
    {
        webContainer = new RelativeLayout(hostActivity);
        // Zero height with weight 1 lets the page area take all the height left over after the
        // fixed-height footer bar in the vertical row.
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(width, 0, 1.0F);
        // Without a background bitmap the footer bar is 0 pixels high.
        int footerBarHeight = footerBackground != null ? footerBackground.getHeight() : 0;
        footerBar = new RelativeLayout(hostActivity);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(width, footerBarHeight);
        contentRow.addView(webContainer, webParams);
        contentRow.addView(footerBar, footerParams);
    }

    private void addFooterButtons()
    {
        if (footerBackground != null)
		{
        	// The background is stretched over the whole footer bar.
        	ImageView footerBgView = new ImageView(hostActivity);
        	footerBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        	footerBgView.setImageBitmap(footerBackground);
        	LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        	bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        	footerBar.addView(footerBgView, bgParams);
        }
        if (footerIcon != null)
		{
        	// The footer icon sits at the bar's left edge, centred vertically.
        	ImageView footerIconView = new ImageView(hostActivity);
        	footerIconView.setScaleType(ImageView.ScaleType.FIT_XY);
        	footerIconView.setImageBitmap(footerIcon);
        	LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        	iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	footerBar.addView(footerIconView, iconParams);
        }

        // Each button is optional, sized to its bitmap and anchored to this layout's bottom. Its
        // left margin comes from computeButtonX slots: 0 back, 1 next, 2 share, 3 close.
        if (closeBitmap != null)
		{
        	closeIcon = new ImageView(hostActivity);
        	closeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	closeIcon.setImageBitmap(closeBitmap);
        	LayoutParams closeParams = new LayoutParams(closeBitmap.getWidth(), closeBitmap.getHeight());
        	// The buttons are added to this layout, not to footerBar, so they float over both
        	// rows.
        	closeParams.addRule(RelativeLayout.ALIGN_LEFT);
        	closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	closeParams.setMargins(computeButtonX(3), 0, footerHeight - 2, 0);
        	addView(closeIcon, closeParams);
        }
        if (backBitmap != null)
		{
        	backIcon = new ImageView(hostActivity);
        	backIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	backIcon.setImageBitmap(backBitmap);
        	LayoutParams backParams = new LayoutParams(backBitmap.getWidth(), backBitmap.getHeight());
        	backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	backParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	backParams.setMargins(computeButtonX(0), 0, footerHeight - 2, 0);
        	addView(backIcon, backParams);
        }
        if (nextBitmap != null)
		{
        	nextIcon = new ImageView(hostActivity);
        	nextIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	nextIcon.setImageBitmap(nextBitmap);
        	LayoutParams nextParams = new LayoutParams(nextBitmap.getWidth(), nextBitmap.getHeight());
        	nextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	nextParams.setMargins(computeButtonX(1), 0, footerHeight - 2, 0);
        	addView(nextIcon, nextParams);
        }
        if (shareBitmap != null)
		{
        	shareIcon = new ImageView(hostActivity);
        	shareIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	shareIcon.setImageBitmap(shareBitmap);
        	LayoutParams shareParams = new LayoutParams(shareBitmap.getWidth(), shareBitmap.getHeight());
        	shareParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	shareParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	shareParams.setMargins(computeButtonX(2), 0, footerHeight - 2, 0);
        	addView(shareIcon, shareParams);
        }
    }

    private void addButtonTouchAreas()
    {
        // Each touch area is an invisible layout twice the footer height wide and as tall as the
        // close bitmap, moved left of its button slot by half the footer height. For example,
        // footerHeight 80 gives an area 160 wide that starts 40 pixels before the button's left
        // margin.
        closeArea = new RelativeLayout(hostActivity);
        LayoutParams closeParams = new LayoutParams(footerHeight * 2, buttonHeight);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        closeParams.setMargins(computeButtonX(3) - footerHeight / 2, 0, footerHeight - 2, 0);
        // The areas are created whatever bitmaps loaded. When footerHeight or buttonHeight is 0
        // they have no size and cannot be tapped.
        closeArea.setOnClickListener(new FooterCloseClickListener(this));
        addView(closeArea, closeParams);

        shareArea = new RelativeLayout(hostActivity);
        LayoutParams shareParams = new LayoutParams(footerHeight * 2, buttonHeight);
        shareParams.addRule(RelativeLayout.CENTER_VERTICAL);
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareParams.setMargins(computeButtonX(2) - footerHeight / 2, 0, footerHeight - 2, 0);
        shareArea.setOnClickListener(new FooterShareClickListener(this));
        addView(shareArea, shareParams);

        forwardArea = new RelativeLayout(hostActivity);
        LayoutParams forwardParams = new LayoutParams(footerHeight * 2, buttonHeight);
        forwardParams.addRule(RelativeLayout.CENTER_VERTICAL);
        forwardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        forwardParams.setMargins(computeButtonX(1) - footerHeight / 2, 0, footerHeight - 2, 0);
        forwardArea.setOnClickListener(new FooterForwardClickListener(this));
        addView(forwardArea, forwardParams);

        backArea = new RelativeLayout(hostActivity);
        LayoutParams backParams = new LayoutParams(footerHeight * 2, buttonHeight);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backParams.setMargins(computeButtonX(0) - footerHeight / 2, 0, footerHeight - 2, 0);
        backArea.setOnClickListener(new FooterBackClickListener(this));
        addView(backArea, backParams);
    }

    private void addProgressBar()
    {
        progressBar = new FooterProgressBar(this.activity, hostActivity);
        // A 5 pixel bar converted to real pixels; it sits at the bottom of the page area.
        LayoutParams progressParams = new LayoutParams(width, LorveraUtil.getRealPixel(hostActivity, 5));
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webContainer.addView(progressBar, progressParams);
    }

    private void setupWebView()
    {
        webView = new FooterWebView(this, hostActivity);
        // A fixed seed makes nextInt return the same id on every construction.
        Random random = new Random(19890616L);
        int webId = random.nextInt();
        webView.setId(webId);
        // Plugins are switched on only for API levels 9 through 17.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2))
		{
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // JavaScript is on, and wide viewport with overview mode fits pages to the view width;
        // pinch zoom uses the built-in controls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollbarOverlay(true);
        // Both clients get the activity's banner campaign type. The chrome client also keeps the
        // web view, and onBackPressed later asks it whether a custom view is shown.
        webViewClient = new LorveraBrowserWebViewClient(hostActivity, LorveraBrowserActivity.getLorveraBannerCampaignType(activity), activity);

        webView.setWebViewClient(webViewClient);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        chromeClient = new LorveraBrowserWebChromeClient(hostActivity, LorveraBrowserActivity.getLorveraBannerCampaignType(activity));
        chromeClient.setLorveraWebView(webView);
        webView.setWebChromeClient(chromeClient);
        // Requests focus on each finger-down and still lets the page receive the event.
        webView.setOnTouchListener(new FooterFocusTouchListener(this));
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, webViewParams);
        webView.requestFocus();
        // A null URL leaves the page blank. The load starts only after both clients are set.
        if (startUrl != null)
		{
        	webView.loadUrl(startUrl);
        }
    }

    /**
     * Returns false when it handled the back press and true when the caller should close the
     * browser. A shown custom view is hidden before history is tried, so back leaves that view
     * first. Otherwise the page goes back one step if it can, and with no history it returns true.
     */
    public boolean onBackPressed()
    {
        LorveraLogController.debug("[LorveraBrowserActivity.LorveraBrowser] backPressedAndNeedToClose()");
        if (webView != null)
		{
            if ((chromeClient != null) && (chromeClient.isInCustomView()))
			{
            	chromeClient.onHideCustomView();
            	return false;
			}
            if (webView.canGoBack())
			{
            	webView.goBack();
            	return false;
            }
        }
        return true;
    }

    public void setProgress(int progress) {
    	// Updates are dropped until addProgressBar has run.
    	if ( progressBar != null)
    		progressBar.setProgress(progress);
    }

    // Left margin of the footer button in the given slot.
    private int computeButtonX(int buttonIndex)
    {
        // The first 5/12 of the width is kept free. What remains, less twice the close bitmap's
        // width, is split into thirds, one per step between slots. Example: width 720 and close 60
        // wide give area 300, remaining 420 - 120 = 300 and spacing 100, so slots 0 to 3 sit at
        // 300, 400, 500 and 600.
        int area = width * 5 / 12;
        int remaining = width - area;
        if (closeBitmap != null)
		{
        	remaining -= closeBitmap.getWidth() * 2;
        }
        int spacing = remaining / 3;
        int offset = spacing * buttonIndex;
        return area + offset;
    }
}
