package hk.syvano.wesharemobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.utils.AnalyticsManager;
import hk.syvano.wesharemobile.utils.PlayServicesUtils;

import java.util.TimeZone;

/**
 * Common base for the app's screens: pins the default time zone, sets up analytics, tracks
 * lifecycle for the Lorvera banner and fades in the main content once created.
 */
public class BaseActivity extends ActionBarActivity {

    private Toolbar toolbar;  // Toolbar for this activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the JVM-wide default zone, so every later date formatting in the process uses Hong
        // Kong time whatever the device setting.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));

        // Initialize the analytics tracker
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the check repeats each time the user returns
        // to the screen.
        PlayServicesUtils.checkGooglePlayServices(this);
    }

    @Override
    protected void onStart() {
        // The tracker is told before the superclass start runs, whereas on stop it is told after.
        LorveraBannerApplicationLifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BaseActivity", "onStop()");
        LorveraBannerApplicationLifecycleTracker.onStop();
    }

    @Override
    public void onBackPressed() {
        // The tracker sees the back press before the superclass may finish the activity.
        LorveraBannerApplicationLifecycleTracker.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LorveraBannerApplicationLifecycleTracker.onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Provides primary implementation for post-inflation,
     * i.e. fade to alpha 1
     *
     * @param savedInstanceState
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Layouts without a main_content view are allowed; they simply skip the fade.
        View mainContent = findViewById(R.id.main_content);
        if(mainContent != null) {
            // Starts fully transparent and reaches alpha 1 over 250 ms.
            mainContent.setAlpha(0);
            mainContent.animate().alpha(1).setDuration(250);
        }
        else {
            Log.d("BaseActivity", "No view with ID main_content to fade in.");
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Binds the toolbar right after inflation, because findViewById returns null before a
        // layout is set.
        getActionBarToolbar();
    }

    /**
     * Hook to management of toolbar
     * @return  Toolbar implementation from Appcompat
     */
    public Toolbar getActionBarToolbar() {

        // Looked up only once; a layout without R.id.toolbar leaves this null and later calls
        // retry the lookup.
        if(toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            if(toolbar!=null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }

    /**
     * Checks orientation and hardware keyboard state on change in device configuration
     * @param newConfig     Device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the current resources rather than from newConfig; the branches
        // take no action.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
        else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }

        if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
        }
        else if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
        }
    }

}
