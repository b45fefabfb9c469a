/*
 * Checks that a link to an .mp4 followed inside an HTML banner starts LorveraVideoPlayer, and that
 * the player's controls, progress tick and error dialog act on the MediaPlayer as expected. Each
 * test calls open, which drives the banner's web view client, registers the clip's media info with
 * ShadowMediaPlayer and builds the player activity from the intent the host started. open fills
 * the fields the test body then uses, and destroy tears the activity down afterwards. Looper time
 * is moved on with idle, so preparation delays and scheduled errors fire at known points.
 */
package com.lorvera.android.video;

import static com.lorvera.android.activity.LorveraVideoActivityTest.emulateStateRules;
import static com.lorvera.android.activity.LorveraVideoActivityTest.idle;
import static com.lorvera.android.activity.LorveraVideoActivityTest.seek;
import static com.lorvera.android.activity.LorveraVideoActivityTest.surfaceCreated;
import static com.lorvera.android.activity.LorveraVideoActivityTest.tap;
import static com.lorvera.android.activity.LorveraVideoActivityTest.touchShownControls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lorvera.android.SdkTestSupport;
import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ProgressTimerTask;

/** S8: a creative's link to an .mp4 plays in LorveraVideoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class LorveraVideoPlayerTest extends SdkTestSupport {
    /**
     * The address the banner's web view is asked to load; the same string keys the media info
     * registered with ShadowMediaPlayer, so the two must match.
     */
    static final String VIDEO = "http://ad.bannerhost.example/creative/clip.mp4";
    ActivityController<LorveraVideoPlayer> controller;
    LorveraVideoPlayer activity;
    LorveraVideoLandscapeControlView bar;
    MediaPlayer player;

    /**
     * Runs after every test; controller stays null when open fails before the activity is built,
     * hence the check.
     */
    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The engine's part: a link to the video is followed in a banner; then the surface and the video. */
    void open(ShadowMediaPlayer.MediaInfo media) throws Exception {
        // A fresh container is set as the host's content before the banner is loaded.
        container = new LinearLayout(host);
        host.setContentView(container);
        WebView web = ((LorveraBannerView) loadBanner("html_banner").lorveraView).webView;
        // True means the web view client handled the video link itself instead of letting the web
        // view load it; it must then have started an activity, which the next line reads.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, VIDEO));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LorveraVideoPlayer.class.getName(), started.getComponent().getClassName());
        // Registered before the activity is built, so the player finds the clip's duration and
        // preparation delay when it opens VIDEO; with null media the error-dialog test expects
        // opening to fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), media);
        emulateStateRules();

        // setup runs create, start and resume with the very intent the banner started.
        controller = Robolectric.buildActivity(LorveraVideoPlayer.class, started).setup();
        activity = controller.get();
        // The surface callback is fired by hand before the player and control view are read from
        // the activity.
        surfaceCreated(activity.findViewById(R.id.video_activity_surface_view));
        player = LorveraVideoPlayer.getMediaPlayer(activity);
        bar = LorveraVideoPlayer.getControlView(activity);
    }

    @Test
    public void videoLinkOpensThePlayerWhoseControlsAct() throws Exception {
        // MediaInfo(10000, 1000) is a 10 s clip that finishes preparing after 1 s of looper time.
        open(new ShadowMediaPlayer.MediaInfo(10000, 1000));
        // while the video loads, Close is on the screen and no control shown acts on the player
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_player_progress_bar).getVisibility());
        int[] close = new int[2];
        bar.mLandscapeCloseButton.getLocationOnScreen(close);
        // The close button's right edge must lie within the window width, so it can be reached on
        // screen.
        assertTrue(close[0] + bar.mLandscapeCloseButton.getWidth() <= activity.getWindow().getDecorView().getWidth());
        // Pressing every shown control while preparing must leave the player in PREPARING and
        // raise no dialog.
        touchShownControls(bar);
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player).getState());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 1000 ms reaches the preparation delay, so playback starts and the progress bar hides.
        idle(1000);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.video_player_progress_bar).getVisibility());

        tap(bar.mPauseButton);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, bar.mPlayButton.getVisibility());
        tap(bar.mPlayButton);
        assertTrue(player.isPlaying());
        // Progress 50 is expected to land at 5000 ms, half of the 10000 ms clip, with playback
        // still running.
        seek(bar.mSeekBar, 50);
        assertEquals(5000, player.getCurrentPosition());
        assertTrue(player.isPlaying());

        // Sound-on mutes (left volume 0) and swaps in the sound-off button; sound-off brings back
        // volume 1.
        bar.mLandscapeSoundOnButton.performClick();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, bar.mLandscapeSoundOffButton.getVisibility());
        bar.mLandscapeSoundOffButton.performClick();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, bar.mLandscapeSoundOnButton.getVisibility());

        // the controls hide by themselves; a tap on the video brings them back without pausing
        Thread.sleep(3500);
        // Both clocks move here: 3.5 s of wall time from the sleep above, then 600 ms of looper
        // time, before the bar is expected to be gone.
        idle(600);
        assertEquals(View.GONE, bar.getVisibility());
        // A click on the surface shows the bar again and leaves playback running.
        activity.findViewById(R.id.video_activity_surface_view).performClick();
        idle(600);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(player.isPlaying());

        // From about 5000 ms after the seek plus 1200 ms of idling, 5000 ms more passes the 10000
        // ms end, so playback completes and Replay shows.
        idle(5000);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, bar.mReplayButton.getVisibility());
        tap(bar.mReplayButton);
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());

        bar.mLandscapeCloseButton.performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThatCannotPlayShowsTheErrorDialogWhoseButtonClosesThePlayer() throws Exception {
        // No preparation delay, and an unknown error scheduled 1000 ms into playback.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(10000, 0);
        media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        open(media);
        // 1500 ms passes the 1000 ms error offset, so the error has fired and the dialog is up.
        idle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cannot play the video. Please try again later.", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is expected to finish the player.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoOfNoLengthTicksAtZeroProgress() throws Exception {
        // A clip with zero duration and no preparation delay.
        open(new ShadowMediaPlayer.MediaInfo(0, 0));
        // the timer's part: a progress tick
        new ProgressTimerTask(activity).run();
        idle(0);
        assertEquals(0, bar.mSeekBar.getProgress());
    }

    @Test
    public void aVideoAddressThatCannotBeOpenedShowsTheErrorDialog() throws Exception {
        // With null media the dialog is expected right after open, without any idling.
        open(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }
}
