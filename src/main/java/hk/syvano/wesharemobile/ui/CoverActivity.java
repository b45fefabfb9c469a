/*
 * Splash screen that opens the article list after a delay. The static launchArticleList lets
 * CoverActivityRunnable reach the private startArticleList.
 */
package hk.syvano.wesharemobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.AppState;

import unnamed.CoverActivityRunnable;

public class CoverActivity extends Activity {

    private Handler handler;

    Runnable launchRunnable = new CoverActivityRunnable(this);

    private void startArticleList() {
        Intent intent = new Intent(this, ArticleListActivity.class);
        startActivity(intent);
        // Finishing the splash keeps it out of the back stack, so back from the list does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover);

        handler = new Handler();

        // The delay is 300 ms when AppState.isDebugging is set and 3000 ms otherwise, counted from
        // onCreate.
        handler.postDelayed(launchRunnable,  AppState.isDebugging ? 300 : 3000);
    }

    public static void launchArticleList(CoverActivity activity) {
        activity.startArticleList();
    }
}
