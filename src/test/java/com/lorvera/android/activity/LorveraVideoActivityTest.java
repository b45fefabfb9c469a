/*
 * Tests the video interstitial that a popup with a video opens, using ShadowMediaPlayer for
 * playback and the servers' request log for tracking calls. open plays the host's part in order:
 * it finishes the popup page and reads the bean and ad code from the started intent. Next it
 * registers media for the bean's video URL, makes players enforce state rules, builds the
 * activity, creates its surface, and then reads the player. Helpers replay touches and seeks as
 * real motion events and poll the request log in real time. The tests cover controls, sound,
 * quarter and seek tracking, the close countdown, share, control hiding, orientation and playback
 * errors.
 */
package com.lorvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.SdkTestSupport;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.sdk.R;
import com.lorvera.android.video.LorveraVideoControlView;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import stubs.StandInServers;
import unnamed.ProgressTracker;

/** S7 video interstitial, S10 tracking actions. */
@RunWith(RobolectricTestRunner.class)
public class LorveraVideoActivityTest extends SdkTestSupport {
    ActivityController<LorveraVideoActivity> video;
    LorveraVideoActivity activity;
    LorveraBean bean;
    String adCode;
    MediaPlayer player;

    @After
    public void destroy() {
        if (video != null) {
            video.destroy();
        }
    }

    /**
     * A popup whose ad has a video opens the video activity; the host's part follows: the creative
     * page finishes, the surface appears and the video (of the given length) is prepared, after the
     * media's preparation delay.
     */
    void open(ShadowMediaPlayer.MediaInfo media) throws Exception {
        new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP, host, "video_popup",
                "app-token", "", listener);
        await(() -> LorveraPopupWebViewMaker.lorveraPopupWebViewClient != null);
        LorveraPopupWebViewMaker.lorveraPopupWebViewClient.onPageFinished(LorveraPopupWebViewMaker.lorveraPopupWebView, "about:blank");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LorveraVideoActivity.class.getName(), started.getComponent().getClassName());
        bean = (LorveraBean) started.getSerializableExtra(LorveraActivity.LORVERA_POPUP_LORVERA_BEAN_KEY);
        adCode = started.getStringExtra(LorveraActivity.LORVERA_POPUP_DYNAMIC_AD_CODE_KEY);
        // Media info is keyed by this exact data source. open(null) registers null info, which the
        // last test uses as a video address that cannot be opened.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.videoUrl), media);
        // This runs before setup, so the player the activity creates is already covered by the
        // listener.
        emulateStateRules();

        video = Robolectric.buildActivity(LorveraVideoActivity.class, started).setup();
        activity = video.get();
        // The surface callbacks are fired by hand, and the player is read only after they have
        // run.
        surfaceCreated(view(R.id.video_activity_surface_view));
        player = LorveraVideoActivity.getMediaPlayer(activity);
    }

    /** Players made from now on keep a device's state rules: a call in the wrong state is an error (-38). */
    public static void emulateStateRules() {
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow.setInvalidStateBehavior(
                ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** The host's part: the surface of the video view is there; the looper runs what follows. */
    public static void surfaceCreated(View surface) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        // Copying the callbacks first means a callback that adds or removes holder callbacks
        // cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // A zero-length idle runs only work that is already due, such as what the callbacks
        // posted.
        idle(0);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (in real time: the SDK's timers are threads) for a tracking action; returns how often it came. */
    static int tracked(String action, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        int count;
        // The loop sleeps at least once even with a zero timeout, so tracked(action, 0) is one
        // count of what has already arrived. It ends at the first nonzero count or at the
        // deadline.
        do {
            Thread.sleep(100);
            idle(0);
            count = 0;
            // The log is copied so requests can be added while they are being counted.
            for (String request : new ArrayList<>(StandInServers.requests)) {
                // The trailing & keeps an action from matching a longer action that starts the
                // same way.
                count += request.startsWith("track.adserver.example/onAction?a=" + action + "&") ? 1 : 0;
            }
        } while (count == 0 && System.currentTimeMillis() < end);
        return count;
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    /** A finger on the view at the given x, half way down. */
    static void touch(View view, int action, float x) {
        // y is half the view's height, and x is in the view's own coordinates.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled back to the pool once dispatch has returned.
        event.recycle();
    }

    /** The user's tap on a view that is shown. */
    public static void tap(View view) {
        // The assertion restricts taps to views the user can see.
        assertTrue(view.isShown());
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f);
        idle(0);
    }

    /** The user's drag on a seek bar, to the given percent: the finger put down and lifted there. */
    public static void seek(SeekBar bar, int percent) {
        // x is that percent of the track between the paddings. For example, with no padding on a
        // 200-pixel bar, 90 percent gives x = 180.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        idle(0);
    }

    /** While the video loads, the user taps each transport button and drags each seek bar that is shown. */
    public static void touchShownControls(LorveraVideoControlView... bars) {
        for (LorveraVideoControlView bar : bars) {
            for (View button : new View[] { bar.mPlayButton, bar.mPauseButton, bar.mReplayButton }) {
                // Each button is checked just before its tap, since an earlier tap may have
                // changed which buttons are shown.
                if (button.isShown()) {
                    tap(button);
                }
            }
            if (bar.mSeekBar.isShown()) {
                seek(bar.mSeekBar, 50);
            }
        }
    }

    @Test
    public void videoAdPlaysTracksQuartersOnceAndClosesAfterTheCountdown() throws Exception {
        // The media is a 20000 ms video that takes 1000 ms to prepare.
        open(new ShadowMediaPlayer.MediaInfo(20000, 1000));
        long opened = System.currentTimeMillis();
        LorveraVideoControlView bar = LorveraVideoActivity.getPortraitControlView(activity);
        // while the video loads, no control shown acts on the player
        assertEquals(View.VISIBLE, view(R.id.video_ad_progress_bar).getVisibility());
        // Taps and drags during preparation must leave the player in PREPARING and raise no error
        // dialog.
        touchShownControls(bar, LorveraVideoActivity.getControlView(activity));
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player).getState());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One second of looper time covers the preparation delay, after which playback must have
        // started and the progress bar gone.
        idle(1000);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, view(R.id.video_ad_progress_bar).getVisibility());

        tap(bar.mPauseButton);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, bar.mPlayButton.getVisibility());
        tap(bar.mPlayButton);
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, bar.mPauseButton.getVisibility());

        // The sound-on button mutes, setting the left volume to 0 and swapping the buttons; the
        // sound-off button restores 1.
        view(R.id.video_activity_portrait_sound_on_button).performClick();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, view(R.id.video_activity_portrait_sound_off_button).getVisibility());
        assertEquals(View.GONE, view(R.id.video_activity_portrait_sound_on_button).getVisibility());
        view(R.id.video_activity_portrait_sound_off_button).performClick();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, view(R.id.video_activity_portrait_sound_on_button).getVisibility());

        // the video plays on (the host's clock); each quarter crossed is sent once
        for (int quarter = 25; quarter <= 75; quarter += 25) {
            // 5200 ms per step moves the 20000 ms video to 5200, 10400 and 15600 ms, past each
            // quarter mark at 5000, 10000 and 15000 ms.
            idle(5200);
            assertEquals(1, tracked("play" + quarter, 3000));
        }
        Thread.sleep(1200);
        // After a wait for late duplicates, the product is 1 only if each quarter was sent exactly
        // once.
        assertEquals(1, tracked("play25", 0) * tracked("play50", 0) * tracked("play75", 0));

        seek(bar.mSeekBar, 90);
        // A seek to 90 percent of 20000 ms lands at 18000 ms, and playback continues.
        assertEquals(18000, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        assertEquals(1, tracked("seek", 3000));
        // Another 2600 ms past 18000 ms runs beyond the 20000 ms end, so the replay button must be
        // shown for the tap.
        idle(2600);
        tap(bar.mReplayButton);
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());

        // the countdown label gives way to the close button after five seconds
        assertEquals(View.VISIBLE, view(R.id.video_activity_close_button_timer).getVisibility());
        // The loop polls real time from open with a 7000 ms limit, because the countdown does not
        // run on the looper alone.
        while (view(R.id.video_activity_close_button).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() - opened < 7000) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(View.GONE, view(R.id.video_activity_close_button_timer).getVisibility());
        view(R.id.video_activity_close_button).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
        video.pause().stop().destroy();
        // Clearing the field stops @After from destroying the activity a second time.
        video = null;
        assertTrue(events.contains("hide " + adCode));
    }

    @Test
    public void shareSendsItsActionWithAdCodeCampaignAndDeviceToTheTrackingHost() throws Exception {
        open(new ShadowMediaPlayer.MediaInfo(20000, 0));
        view(R.id.video_activity_portrait_share_button).performClick();
        // The device id must already be stored, since the tracking URL carries it.
        String deviceId = host.getSharedPreferences(LorveraConstant.LORVERA_DEVICE_ID_KEY, 0).getString("lorveraDeviceId", "");
        assertFalse(deviceId.isEmpty());
        assertEquals(1, tracked("share", 3000));
        // The campaign is whatever follows the last "c=" in the bean's URL, because the pattern is
        // greedy; e.g. "landing.html?c=1" gives "1".
        assertEquals("track.adserver.example/onAction?a=share&k=" + adCode + "&c=" + bean.url.replaceAll(".*c=", "")
                + "&i=" + deviceId, request("onAction"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a share intent whose text is the video URL.
        assertEquals(bean.videoUrl, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void controlsHideByThemselvesReturnOnATapAndFollowTheOrientation() throws Exception {
        open(new ShadowMediaPlayer.MediaInfo(20000, 0));
        View portraitBar = LorveraVideoActivity.getPortraitControlView(activity);
        View landscapeBar = LorveraVideoActivity.getControlView(activity);
        View surface = view(R.id.video_activity_surface_view);
        Thread.sleep(3500);
        // A real sleep of 3.5 s for the hide timer, then 600 ms of looper time for the work it
        // posts.
        idle(600);
        assertEquals(View.GONE, portraitBar.getVisibility());
        // The upper bar becomes INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, view(R.id.video_activity_portrait_upper_control_bar).getVisibility());
        // In portrait, a tap on the surface brings the controls back and must not pause playback.
        surface.performClick();
        idle(600);
        assertEquals(View.VISIBLE, portraitBar.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.video_activity_portrait_upper_control_bar).getVisibility());
        assertTrue(player.isPlaying());

        // "+land" adds landscape to the qualifiers, and configurationChange delivers it to the
        // running activity.
        RuntimeEnvironment.setQualifiers("+land");
        video.configurationChange();
        assertEquals(View.VISIBLE, landscapeBar.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.video_activity_landscape_more_button).getVisibility());
        assertEquals(View.GONE, portraitBar.getVisibility());
        assertEquals(View.GONE, view(R.id.video_activity_header).getVisibility());
        WebView web = LorveraVideoActivity.getWebView(activity);
        assertEquals(View.GONE, web.getVisibility());
        surface.performClick();
        // In landscape, the same tap on the surface pauses the player.
        assertFalse(player.isPlaying());

        // "more" turns back to portrait and loads the landing page under the video
        view(R.id.video_activity_landscape_more_button).performClick();
        // The button only requests portrait, so the test applies "+port" itself below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // The landing page is the bean's url, loaded in the web view shown under the video.
        await(() -> bean.url.equals(shadowOf(web).getLastLoadedUrl()));
        RuntimeEnvironment.setQualifiers("+port");
        video.configurationChange();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, landscapeBar.getVisibility());
    }

    @Test
    public void aVideoThatCannotPlayShowsAnErrorWhoseButtonClosesTheAd() throws Exception {
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(20000, 0);
        // An unknown error is scheduled 1000 ms into the media, so idle(1500) gets past it.
        media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        open(media);
        idle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoOfNoLengthTicksAtZeroProgress() throws Exception {
        open(new ShadowMediaPlayer.MediaInfo(0, 0));
        // the timer's part: a progress tick
        new ProgressTracker(activity).run();
        idle(0);
        assertEquals(0, LorveraVideoActivity.getPortraitControlView(activity).mSeekBar.getProgress());
    }

    @Test
    public void aVideoAddressThatCannotBeOpenedShowsAnErrorWhoseButtonClosesTheAd() throws Exception {
        open(null);
        // With null media info the error dialog is already showing straight after open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }
}
