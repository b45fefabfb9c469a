/*
 * Shows a single article inside a fragment. The activity can be reached from a list, with the
 * article's id, image URL and title in the intent extras, or from a link whose only path segment
 * is the article id. The extras path builds an ArticleSummary and adds ArticleDetailFragment
 * straight away, while the link path starts FetchArticleTask with the id. Results from started
 * activities are passed on to the fragment found by its "article_detail" tag.
 */
package hk.syvano.wesharemobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

import java.util.List;

import unnamed.FetchArticleTask;

public class ArticleDetailActivity extends BaseActivity {

    /**
     * These extra keys are shared by startActivity, which writes them, and onCreate, which reads
     * them back.
     */
    public static final String EXTRA_ARTICLE_ID = "id";
    public static final String EXTRA_HEADER_IMAGE_URL = "image_url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.sendScreenView("View article");

        Log.d("ArticleDetailActivity", "onCreate()");
        final Intent intent = getIntent();

        setContentView(R.layout.activity_article_detail);

        // Start with a fully transparent toolbar background
        Toolbar toolbar = getActionBarToolbar();
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.theme_primary));
        cd.setAlpha(0); // transparent
        toolbar.setBackgroundDrawable(cd);

        // Article passed in through the extras
        if(intent.hasExtra(EXTRA_ARTICLE_ID)) {
            ArticleSummary article = new ArticleSummary();
            // The -1 default applies only when the id extra is not stored as a long.
            article.setId(intent.getLongExtra(EXTRA_ARTICLE_ID, -1));
            article.setImageUrl(intent.getStringExtra(EXTRA_HEADER_IMAGE_URL));
            article.setTitle(intent.getStringExtra(EXTRA_TITLE));
            addArticleFragment(article);
        }

        // Article id passed in as the only path segment of a link
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                List<String> segments = uri.getPathSegments();
                // A path such as /12345 has one segment and passes; an empty path or /a/b fails,
                // and the activity finishes.
                if (segments.size() != 1)
                    throw new Exception("Invalid path");

                // A non-numeric segment makes Long.valueOf throw NumberFormatException, which the
                // catch below also turns into finish.
                Long articleId = Long.valueOf(segments.get(0));
                new FetchArticleTask(this, articleId, null).execute();
            } catch (Exception e) {
                finish();
            }

        }
    }

    /**
     * Using replace keeps a single fragment in the container, and the tag given here is what
     * onActivityResult uses to find it again.
     */
    private void addArticleFragment(final ArticleSummary article) {
        ArticleDetailFragment articleDetailFragment = ArticleDetailFragment.newInstance(article);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.article_detail_container, articleDetailFragment, "article_detail").commit();

    }

    /**
     * Calls the banner lifecycle tracker's back hook first, then navigates up to the parent
     * declared for this activity.
     */
    public void navigateUp() {
        LorveraBannerApplicationLifecycleTracker.onBackPressed();
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            // This activity is NOT part of this app's task, so create a new task
            // when navigating up, with a synthesized back stack.
            TaskStackBuilder.create(this)
                    // Add all of this activity's parents to the back stack
                    .addNextIntentWithParentStack(upIntent)
                    // Navigate up to the closest parent
                    .startActivities();
        } else {
            // This activity is part of this app's task, so simply
            // navigate up to the logical parent activity.
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the fragment that addArticleFragment registered under the
        // "article_detail" tag.
        ArticleDetailFragment fragment = (ArticleDetailFragment) getSupportFragmentManager().findFragmentByTag("article_detail");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void startActivity(Activity callingActivity,
                                     final ArticleSummary article,
                                     final String sharedElementTransitionName,
                                     final View headerImage) {
        // Copies the three summary fields into the extras that onCreate reads back, then starts
        // the activity with a scene transition through the compat helpers.
        Intent intent = new Intent(callingActivity, ArticleDetailActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, article.getId());
        intent.putExtra(EXTRA_HEADER_IMAGE_URL, article.getImageUrl());
        intent.putExtra(EXTRA_TITLE, article.getTitle());
        ActivityCompat.startActivity(callingActivity,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(callingActivity)
                        .toBundle());
    }

    /**
     * Static entry point to the private addArticleFragment, for code that holds a reference to the
     * activity.
     */
    public static void showArticleSummary(ArticleDetailActivity activity, final ArticleSummary article) {
        activity.addArticleFragment(article);
    }
}
