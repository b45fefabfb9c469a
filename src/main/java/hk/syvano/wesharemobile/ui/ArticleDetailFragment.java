/*
 * Shows one article: a header image with parallax and a colour taken from it, a title, a web view
 * for the article body, share and like buttons, a quick-search panel and a banner. newInstance
 * packs the id, header URL and title as arguments, which onAttach and onCreateView read back.
 * onResume starts the header image load, with the fragment itself as Picasso's target, and a new
 * ArticleLoadTask; the static setArticle and showArticle are the entry points for handing over and
 * displaying an article. The colour derived in onBitmapLoaded is kept in brandColor, saved with
 * the instance state and reapplied on recreation. Scrolling drives the header, toolbar and host
 * action bar offsets through onScrollChanged, which depends on the headerHeight that layoutHeader
 * measures.
 */
package hk.syvano.wesharemobile.ui;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.ShareDialogBuilder;
import com.facebook.widget.LikeView;
import com.facebook.widget.LikeView.Style;
import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.Article;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.ui.widget.ObservableScrollView;
import hk.syvano.wesharemobile.ui.widget.ObservableScrollView.Callbacks;
import hk.syvano.wesharemobile.utils.AnalyticsManager;
import hk.syvano.wesharemobile.utils.MyTextUtils;
import hk.syvano.wesharemobile.utils.UIUtils;

import unnamed.BannerControllerListener;
import unnamed.BannerLayoutChangeListener;
import unnamed.BannerSetupTask;
import unnamed.BrandColorUpdateListener;
import unnamed.FacebookDialogResultCallback;
import unnamed.FacebookShareClickListener;
import unnamed.HeaderFadeUpdateListener;
import unnamed.HeaderGlobalLayoutListener;
import unnamed.NavigationClickListener;
import unnamed.QuickSearchAnimatorListener;
import unnamed.ArticleLoadTask;
import unnamed.TumblrShareClickListener;
import unnamed.TwitterShareClickListener;

/**
 * A fragment representing a single article detail screen.
 */
public class ArticleDetailFragment extends Fragment implements Target, Callbacks {

	private static final String TAG = "ArticleContentFragment";
	/**
	 * The fragment argument representing the item ID that this fragment
	 * represents.
	 */
	public static final String EXTRA_ARTICLE_ID = "id";
	public static final String EXTRA_HEADER_IMAGE_URL = "image_url";
	public static final String EXTRA_TITLE = "title";
	/**
	 * The article this content is presenting.
	 */
	private Article article;
	/**
	 * Read from the arguments in onAttach; Bundle.getLong gives 0 when the argument is absent.
	 */
	private long articleId;
	private WebView webView;
	private TextView titleView;
	private Drawable navigationIcon;
	/**
	 * Null means no colour has been derived yet; onBitmapLoaded only animates a new colour in
	 * while this is null, so a restored colour is kept as it is.
	 */
	private Integer brandColor = null;
	private Toolbar toolbar;
	private LikeView likeView;
	private View contentView;
	private FrameLayout headerContainer;
	private View headerView;
	
	private MenuItem shareMenuItem;
	private String headerImageUrl;
	/**
	 * Becomes true only once showArticle runs with a non-null article; it decides the share item's
	 * visibility when the menu is built after loading.
	 */
	private boolean loaded = false;
	/**
	 * Starts true, matching the panel at translation zero; setQuickSearchVisible flips it, so
	 * onScrollChanged animates only on a change of direction.
	 */
	private boolean quickSearchVisible = true;
	private View quickSearchPanel;
	private ObservableScrollView scrollView;
	
	/**
	 * Created in onCreate, then given the save, resume, pause, activity result and destroy calls,
	 * as UiLifecycleHelper expects.
	 */
	private UiLifecycleHelper facebookHelper;

	private LorveraBannerController bannerController;

	private LinearLayout bannerContainer;

	private LorveraBannerControllerListener bannerListener;

	/**
	 * Stays null unless the host is a BaseActivity, and onScrollChanged reads it without a null
	 * check, so scrolling needs such a host.
	 */
	private ActionBar actionBar;

	private Toolbar actionBarToolbar;

	/**
	 * Measured by layoutHeader and 0 until then; with 0, onScrollChanged moves the toolbar by the
	 * plain scroll offset.
	 */
	private int headerHeight;

	public ArticleDetailFragment() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate()");
		// Without this, onCreateOptionsMenu is never called and the share item never appears.
		setHasOptionsMenu(true);
		
		facebookHelper = new UiLifecycleHelper(getActivity(), null);
		facebookHelper.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		facebookHelper.onSaveInstanceState(outState);
		// Only a derived colour is saved; without one, a recreated fragment derives it again from
		// the next header bitmap.
		if (brandColor != null) outState.putInt("brand_color", brandColor);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.d(TAG, "onAttach()");
		
		// The Facebook SDK is initialised here, before onCreateView inflates the layout that holds
		// the LikeView.
		Settings.sdkInitialize(getActivity());
		articleId = getArguments().getLong(EXTRA_ARTICLE_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.fragment_article_detail, container, false);
		Log.d(TAG, "onCreateView()");

		scrollView = (ObservableScrollView) view.findViewById(R.id.scroll_view); 
		headerView = view.findViewById(R.id.header_view_container);
		headerContainer = (FrameLayout) view.findViewById(R.id.header_container);
		
		webView = (WebView)view.findViewById(R.id.web_view);
		webView.getSettings().setUseWideViewPort(true);
		titleView = (TextView)view.findViewById(R.id.title);
		
		quickSearchPanel = view.findViewById(R.id.quick_search_panel);
		likeView = (LikeView)view.findViewById(R.id.like_view);
		// Kept hidden until layoutHeader runs, which shows it in button style.
		likeView.setVisibility(View.GONE);
		bannerContainer = (LinearLayout)view.findViewById(R.id.banner_container);

		scrollView.addCallbacks(this);

		ViewTreeObserver vto = scrollView.getViewTreeObserver();
		if (vto.isAlive()) {
		    // addOnGlobalLayoutListener throws on an observer that is no longer alive, hence the
		    // check.
		    vto.addOnGlobalLayoutListener(globalLayoutListener);
		}

		contentView = view.findViewById(R.id.content_container);
		// mutate plus newDrawable gives the toolbar its own drawable instance, so changes to it do
		// not reach other users of the same resource.
		navigationIcon = getResources().getDrawable(R.drawable.ic_navigation_arrow_back).mutate().getConstantState().newDrawable();
		
		toolbar = (Toolbar)view.findViewById(R.id.toolbar);
		
		// The toolbar shows no title because titleView displays it instead.
		toolbar.setTitle(null);
		toolbar.setNavigationIcon(navigationIcon);
		setupNavigation();
		
		headerImageUrl = getArguments().getString(EXTRA_HEADER_IMAGE_URL);
		String title = getArguments().getString(EXTRA_TITLE);
		titleView.setText(title);

		view.findViewById(R.id.btn_twitter_share).setOnClickListener(new TwitterShareClickListener(this));
		view.findViewById(R.id.btn_facebook_share).setOnClickListener(new FacebookShareClickListener(this));
		view.findViewById(R.id.btn_tumblr_share).setOnClickListener(new TumblrShareClickListener(this));

		return view;
	}
	
	private void setupNavigation() {
		toolbar.setNavigationOnClickListener(navigationClickListener);
	}

	private void layoutHeader() {
		// Heights are known only after layout; content starts below both the header and the
		// toolbar, e.g. header 300 and toolbar 56 give a top margin of 356.
		headerHeight = headerContainer.getHeight();
		int topMargin = headerHeight + toolbar.getHeight();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)contentView.getLayoutParams();
		// Params are rewritten only on a change, because setting them requests another layout,
		// which would otherwise follow every layout pass.
		if (params.topMargin != topMargin) {
			params.topMargin = topMargin;
			contentView.setLayoutParams(params);
		}
		
		likeView.setVisibility(View.VISIBLE);
		likeView.setLikeViewStyle(Style.BUTTON);
		// Zero deltas place the header, toolbar and action bar for the current scroll without
		// crossing the quick-search thresholds of 10.
		onScrollChanged(0, 0);
	}

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new HeaderGlobalLayoutListener(this);

	private View.OnClickListener navigationClickListener = new NavigationClickListener(this);
	
	@Override
	public void onResume() {
		super.onResume();
		facebookHelper.onResume();
		Log.d(TAG, "onResume()");
		// An empty or missing URL falls back to the bundled default header.
		if (!TextUtils.isEmpty(headerImageUrl)) {
			Log.d(TAG, "Load article header image: "+headerImageUrl);
			Picasso.with(getActivity())
				.load(headerImageUrl)
				.into(this);
		} else {
			Log.d(TAG, "Load DEFAULT article header image");
			Picasso.with(getActivity())
				.load(R.drawable.ic_article_default_header)
				.into(this);
		}
		// A new load task starts on every resume, not only the first.
		new ArticleLoadTask(this).execute();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Read here, not in onAttach: a restored fragment is attached before its activity has set
		// up the toolbar.
		if (getActivity() instanceof BaseActivity) {
			actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
			actionBarToolbar = ((BaseActivity)getActivity()).getActionBarToolbar();
		}
		
		// The restored colour is applied at once, without animation; because brandColor is now
		// set, onBitmapLoaded will not replace it.
		if (savedInstanceState != null && savedInstanceState.containsKey("brand_color")) {
			brandColor = savedInstanceState.getInt("brand_color");
			applyBrandColor(brandColor, false);
		}
		
		Log.d(TAG, "onActivityCreated()");
		setupBanner();
	}
	
	private View.OnLayoutChangeListener layoutChangeListener = new BannerLayoutChangeListener(this);
	
	private void setupBanner() {
		
		// Setup is skipped once a controller has been stored through setBannerController.
		if (bannerController == null) {
			
			bannerListener = new BannerControllerListener(this);
			bannerContainer.addOnLayoutChangeListener(layoutChangeListener);
			// post runs BannerSetupTask on a later pass of the UI thread's queue, not during this
			// call.
			bannerContainer.post(new BannerSetupTask(this));
		}
	}
	
	/*
	 * ScrollCallback
	 */
	@Override
	public void onScrollChanged(int deltaX, int deltaY) {
		int headerScrollY = scrollView.getScrollY();
		
		// The toolbar stays below the header until the scroll passes it, then moves with the
		// scroll; with header 300, scroll 100 gives 300 and scroll 400 gives 400.
		float headerMaxScrollY = Math.max(headerHeight, headerScrollY);
		
		headerView.setTranslationY(headerScrollY);
		toolbar.setTranslationY(headerMaxScrollY);
		
		// The gap between the toolbar's offset and the scroll is checked against the action bar
		// height; if it is smaller, the action bar is pushed up by the overlap. Example: header
		// 300 and bar 56; scroll 280 gives a gap of 20 and a translation of 300 - 280 - 56 = -36,
		// while scroll 100 gives a gap of 200 and resets it to 0.
		if (headerMaxScrollY - headerScrollY < actionBar.getHeight()) {
			actionBarToolbar.setTranslationY(headerHeight - headerScrollY - actionBar.getHeight());
		} else {
			actionBarToolbar.setTranslationY(0);
		}
		
		// A threshold of 10 in each direction ignores small jitter, and only a change of state
		// starts an animation.
		if (quickSearchVisible) {
			if (deltaY > 10) setQuickSearchVisible(false);
		} else {
			if (deltaY < -10) setQuickSearchVisible(true);
		}
		// The header image moves at half the scroll speed, so a scroll of 100 shifts it by 50.
		headerContainer.setTranslationY(headerScrollY * 0.5f);
	}

	private ObjectAnimator quickSearchAnimator = null;
	private void animateQuickSearch(float targetY) {
		// The running animation is cancelled first so that two cannot compete; ofFloat with one
		// value starts from the panel's current translation, so a reversal midway continues from
		// where it is.
		if (quickSearchAnimator != null) quickSearchAnimator.cancel();
		ObjectAnimator animator = ObjectAnimator.ofFloat(quickSearchPanel, "translationY", targetY);
		animator.addListener(new QuickSearchAnimatorListener(this));
		quickSearchAnimator = animator;
		animator.start();
	}
	
	private void setQuickSearchVisible(boolean visible) {
		Log.d(TAG, "Set quick search panel to "+(visible? "Visible" : "Invisible"));
		if (visible) {
			animateQuickSearch(0);
			quickSearchVisible = true;
		} else {
			// Hidden means translated down by the panel's own height.
			animateQuickSearch(quickSearchPanel.getHeight());
			quickSearchVisible = false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Both the LikeView and the Facebook helper receive every result.
	    LikeView.handleOnActivityResult(getActivity(), requestCode, resultCode, data);
        
	    facebookHelper.onActivityResult(requestCode, resultCode, data, 
	    		new FacebookDialogResultCallback(this));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		inflater.inflate(R.menu.article_detail_fragment, menu);
		super.onCreateOptionsMenu(menu, inflater);
		shareMenuItem = menu.findItem(R.id.menu_article_detail_share);
		// Hidden until an article is shown; showArticle makes it visible when the menu already
		// exists, which covers both orders.
		shareMenuItem.setVisible(loaded);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch(item.getItemId()) {
		case R.id.menu_article_detail_share:
			// This item is only reachable while it is visible, which requires loaded and therefore
			// a non-null article for createShareIntent.
			startActivity(Intent.createChooser(createShareIntent(), getResources().getText(R.string.text_share)));
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * The three values stored here are read back in onAttach and onCreateView.
	 */
	public static ArticleDetailFragment newInstance(ArticleSummary summary) {
		ArticleDetailFragment fragment = new ArticleDetailFragment();

		Bundle arguments = new Bundle(1);
		arguments.putLong(ArticleDetailFragment.EXTRA_ARTICLE_ID, summary.getId());
		arguments.putString(ArticleDetailFragment.EXTRA_HEADER_IMAGE_URL, summary.getImageUrl());
		arguments.putString(ArticleDetailFragment.EXTRA_TITLE, summary.getTitle());
		fragment.setArguments(arguments);
		return fragment;
	}

	
	private void showArticle() {
		// A failed load leaves no article to show.
		if (article == null) return;
		// The web view loads the page for this article's id.
		webView.loadUrl("http://api-test.example/web/index.php/parse/" + article.getId());
		loaded = true;
		
		if (shareMenuItem != null) shareMenuItem.setVisible(true);
		
		// The like button targets the article's share URL.
		likeView.setObjectId(article.getShareUrl());
		
        AnalyticsManager.sendEvent("Articles", "View", "");
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
		Log.d(TAG, "Bitmap successfully loaded.");

    	// Only the first bitmap loaded into the empty header is shown and faded in; later loads,
    	// including the fallback after a failure, are ignored once the header has its image.
    	if (headerContainer.getChildCount() == 0) {
			// Palette picks the dark vibrant swatch, or brand_default when the bitmap has none.
			Palette palette = Palette.generate(bitmap);
			int newBrandColor = palette.getDarkVibrantColor(getResources().getColor(R.color.brand_default));
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			imageView.setImageBitmap(bitmap);
			
			// The 0 to 1 value is passed each frame to the update listener, which holds the new
			// image view.
			ValueAnimator headerAppearAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0.0f, 1.0f);
			headerAppearAnimator.addUpdateListener(new HeaderFadeUpdateListener(this, imageView));

			headerContainer.addView(imageView);
			headerAppearAnimator.start();

			// A colour restored after recreation is already applied and is kept.
			if (brandColor == null) {
				brandColor = newBrandColor;
				applyBrandColor(newBrandColor, true);
			}
		}
	}
	
	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		Log.e(TAG, "Article header image load failed.");
		Picasso.with(getActivity())
		.load(R.drawable.ic_article_default_header)
		.into(this);
	}
	
	private void applyBrandColor(int toColor, boolean animate) {
		if (animate) {
			// The animation always starts from brand_default; if the derived colour equals it, no
			// animator is made and nothing changes here.
			int fromColor = getResources().getColor(R.color.brand_default);
			
			Animator colorAnimator = null;
			if (fromColor != toColor) {
				ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
				animator.addUpdateListener(new BrandColorUpdateListener(this));
				colorAnimator = animator;
			}
			
			if (colorAnimator != null) {
				colorAnimator.start();
			}
			
		} else {
			// Without animation, the toolbar and the status bar take the colour directly.
			toolbar.setBackgroundColor(toColor);
			UIUtils.setStatusBarColor(getActivity().getWindow(), toColor);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		facebookHelper.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Cancelling before teardown stops Picasso from delivering a bitmap to this fragment after
		// it is destroyed.
		Picasso.with(getActivity())
		.cancelRequest(this);
		super.onDestroy();
		
		// Null when banner setup never stored a controller.
		if (bannerController != null) {
			bannerController.destroy();
		}
		facebookHelper.onDestroy();
		
	}

	@Override
	public void onPrepareLoad(Drawable errorDrawable) {
		Log.d(TAG, "Prepare to load...");
		
	}

	/**
	 * The caller needs a non-null article; the subject and title both carry the article title, and
	 * the text carries the share URL.
	 */
	private Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
		intent.putExtra(Intent.EXTRA_TEXT, article.getShareUrl());
		intent.putExtra(Intent.EXTRA_TITLE, article.getTitle());
		return intent;
	}
	
	private void shareToTwitter() {
		// The share buttons do nothing until the article has loaded.
		if (article == null) return;
		// The title and share URL are URL-encoded into the tweet query.
		String shareText = String.format("https://twitter.com/intent/tweet?text=%s&url=%s", 
				MyTextUtils.urlEncode(article.getTitle()), MyTextUtils.urlEncode(article.getShareUrl()));
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText));
		boolean twitterAppFound = false;
		// The intent is pinned to a handler whose package starts with com.twitter; the loop has no
		// break, so with several matches the last one is used.
		for (ResolveInfo info : getActivity().getPackageManager().queryIntentActivities(intent, 0)) {
			if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
				intent.setPackage(info.activityInfo.packageName);
				twitterAppFound = true;
			}
		}
		if (twitterAppFound) {
			startActivity(intent);
		} else {
			// When no such handler exists, the Twitter app's store page is opened instead.
			openAppPage("com.twitter.android");
		}
	}
	
	private void showFacebookShareDialog() {
		if (article == null) return;
		FacebookDialog shareDialog = new ShareDialogBuilder(getActivity())
		.setLink(article.getShareUrl())
		.build();

		
		// The pending call is tracked so that its result, arriving in onActivityResult, is routed
		// through facebookHelper.
		facebookHelper.trackPendingDialogCall(shareDialog.present());
	}
	
	private void shareToTumblr() {
		if (article == null) return;
		Intent intent = createShareIntent();
		boolean tumblrAppFound = false;
		// Uses the same plain text intent as the share menu, pinned to the first handler whose
		// package begins with com.tumblr.
		for (ResolveInfo info : getActivity().getPackageManager().queryIntentActivities(intent, 0)) {
			if (info.activityInfo.packageName.toLowerCase().startsWith("com.tumblr")) {
				intent.setPackage(info.activityInfo.packageName);
				Log.d(TAG, "Tumblr app found!!!");
				tumblrAppFound = true;
				break;
			}
		}
		if (tumblrAppFound) {
			startActivity(intent);
		} else {
			openAppPage("com.tumblr");
		}
	}
	
	private void openAppPage(String packageName) {
		try {
		    // The store app scheme is tried first; if no activity handles it,
		    // ActivityNotFoundException leads to the web store page.
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * These static accessors let code holding a fragment read and set its private fields and call
	 * its private methods.
	 */
	public static long getArticleId(ArticleDetailFragment fragment) {
		return fragment.articleId;
	}

	public static void setArticle(ArticleDetailFragment fragment, Article article) {
		fragment.article = article;
	}

	public static void showArticle(ArticleDetailFragment fragment) {
		fragment.showArticle();
	}

	public static LinearLayout getBannerContainer(ArticleDetailFragment fragment) {
		return fragment.bannerContainer;
	}

	public static LorveraBannerControllerListener getBannerListener(ArticleDetailFragment fragment) {
		return fragment.bannerListener;
	}

	public static void setBannerController(ArticleDetailFragment fragment, LorveraBannerController bannerController) {
		fragment.bannerController = bannerController;
	}

	public static WebView getWebView(ArticleDetailFragment fragment) {
		return fragment.webView;
	}

	public static Toolbar getToolbar(ArticleDetailFragment fragment) {
		return fragment.toolbar;
	}

	public static void refreshHeaderLayout(ArticleDetailFragment fragment) {
		fragment.layoutHeader();
	}

	public static void setQuickSearchAnimator(ArticleDetailFragment fragment, ObjectAnimator animator) {
		fragment.quickSearchAnimator = animator;
	}

	public static void shareViaFacebook(ArticleDetailFragment fragment) {
		fragment.showFacebookShareDialog();
	}

	public static void shareViaTwitter(ArticleDetailFragment fragment) {
		fragment.shareToTwitter();
	}

	public static void shareViaTumblr(ArticleDetailFragment fragment) {
		fragment.shareToTumblr();
	}
}
