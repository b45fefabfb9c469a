package com.lorvera.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.sdk.R;
import com.lorvera.android.video.LorveraVideoControlView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import stubs.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class LorveraVideoActivityTest {
    static final String VIDEO = "http://ad.bannerhost.example/v/ad.mp4";
    static final String AD_CODE = "video-ad";

    ActivityController<LorveraVideoActivity> controller;
    LorveraVideoActivity activity;
    MediaPlayer player;
    String deviceId = "dev-42";

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(20000, 0));
        RuntimeEnvironment.getApplication().getSharedPreferences(LorveraConstant.LORVERA_DEVICE_ID_KEY, 0).edit()
                .putString("lorveraDeviceId", deviceId).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the video ad and does the host's part: the surface appears and the video is prepared. */
    void open() {
        LorveraBean bean = new LorveraBean();
        bean.id = "101";
        bean.url = "http://ad.bannerhost.example/hmapi/api/click.do?c=101";
        bean.videoUrl = VIDEO;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LorveraVideoActivity.class)
                .putExtra("lorvera_popup_starting_mode_key", 1).putExtra("lorvera_popup_ad_code_key", AD_CODE)
                .putExtra("lorvera_popup_lorvera_bean_key", bean).putExtra("lorvera_popup_landscape", false);
        controller = Robolectric.buildActivity(LorveraVideoActivity.class, intent).setup();
        activity = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
                activity.findViewById(R.id.video_activity_surface_view))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        idle(0);
        player = LorveraVideoActivity.getMediaPlayer(activity);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (in real time: the SDK's timers are threads) for a tracking action; returns how often it came. */
    static int awaitTracking(String action, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        int count;
        do {
            Thread.sleep(100);
            idle(0);
            count = 0;
            for (String request : new ArrayList<>(StandInServers.requests)) {
                if (request.startsWith("track.adserver.example/onAction?a=" + action + "&")) {
                    count++;
                }
            }
        } while (count == 0 && System.currentTimeMillis() < end);
        return count;
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    static void seek(SeekBar bar, int percent) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        listener.onProgressChanged(bar, percent, true);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void videoAdPlaysTracksQuartilesOnceAndClosesAfterCountdown() throws Exception {
        open();
        long opened = System.currentTimeMillis();
        LorveraVideoControlView bar = LorveraVideoActivity.getPortraitControlView(activity);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, view(R.id.video_ad_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, bar.mPauseButton.getVisibility());

        bar.mPauseButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, bar.mPlayButton.getVisibility());
        bar.mPlayButton.performClick();
        assertTrue(player.isPlaying());

        view(R.id.video_activity_portrait_sound_on_button).performClick();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, view(R.id.video_activity_portrait_sound_off_button).getVisibility());
        assertEquals(View.GONE, view(R.id.video_activity_portrait_sound_on_button).getVisibility());
        view(R.id.video_activity_portrait_sound_off_button).performClick();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(View.VISIBLE, view(R.id.video_activity_portrait_sound_on_button).getVisibility());

        // The video plays on (the host's clock); each quarter crossed is sent once.
        for (int quarter = 25; quarter <= 75; quarter += 25) {
            idle(5200);
            assertEquals(1, awaitTracking("play" + quarter, 3000));
        }
        Thread.sleep(1200);
        assertEquals(1, awaitTracking("play25", 0));
        assertEquals(1, awaitTracking("play50", 0));
        assertEquals(1, awaitTracking("play75", 0));

        seek(bar.mSeekBar, 90);
        idle(0);
        assertEquals(18000, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        assertEquals(1, awaitTracking("seek", 3000));

        // The countdown label gives way to the close button after five seconds.
        assertEquals(View.VISIBLE, view(R.id.video_activity_close_button_timer).getVisibility());
        while (view(R.id.video_activity_close_button).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() - opened < 7000) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(View.GONE, view(R.id.video_activity_close_button_timer).getVisibility());
        view(R.id.video_activity_close_button).performClick();
        idle(300);
        assertTrue(activity.isFinishing());
    }
}
