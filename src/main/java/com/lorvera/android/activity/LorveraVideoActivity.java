/*
 * Builds the views in onCreate and then waits for the surface. surfaceCreated makes the
 * MediaPlayer and prepares it asynchronously, and onPrepared reveals the controllers, starts
 * playback and starts the once-a-second countdown. Listener and Timer-task classes change private
 * state through the public static accessors and the methods ending in For. Only showControlsFor
 * and hideControlsFor post their work to the UI thread. onDestroy releases the web view, the
 * timers, the player and audio focus. close plays the exit animation once, and an animation
 * listener then finishes the activity.
 */
package com.lorvera.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.sdk.R;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.video.LorveraVideoControlView;
import com.lorvera.android.video.LorveraVideoLandscapeControlView;
import com.lorvera.android.video.LorveraVideoPortraitControlView;
import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

import java.util.Timer;

import unnamed.AudioFocusListener;
import unnamed.BackgroundWebViewTouchListener;
import unnamed.CloseDialogClickListener;
import unnamed.ControlsFadeIn;
import unnamed.ControlsFadeOut;
import unnamed.CountdownTask;
import unnamed.FinishOnAnimationEnd;
import unnamed.OrientationClickListener;
import unnamed.PauseClickListener;
import unnamed.PlayClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressTracker;
import unnamed.ReplayClickListener;
import unnamed.ShareClickListener;
import unnamed.VideoCloseClickListener;
import unnamed.VideoControlsHideTask;
import unnamed.VideoFullscreenClickListener;
import unnamed.VideoMuteClickListener;
import unnamed.VideoMuteOnlyClickListener;
import unnamed.VideoOrientationResetTask;
import unnamed.VideoSeekBarListener;
import unnamed.VideoUnmuteClickListener;

/**
 * Video interstitial for a popup bean that carries a video URL. In portrait it shows a header with
 * the countdown (then the close button), the video with its sound and share bar and controller,
 * and below it the popup web view prepared by LorveraPopupWebViewMaker; in landscape the video
 * fills the screen with the landscape controller. Listener and timer-task classes reach its state
 * through the static accessors below.
 */
public class LorveraVideoActivity extends LorveraActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

	/**
	 * Public static, so every instance of this activity shares it and the value outlives any
	 * single instance.
	 */
	public static boolean backgroundWebViewClicked = false;

	/** Seconds before the close button replaces the countdown label. */
	private static final int COUNTDOWN_SECONDS = 5;

	/**
	 * Read from the intent extras in onCreate; surfaceCreated takes its videoUrl as the player's
	 * data source.
	 */
	private LorveraBean lorveraBean;
	private String adCode;

	private RelativeLayout rootLayout;
	private View header;
	private RelativeLayout frameLayout;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private ProgressBar progressBar;
	private View upperControlBar;
	private ImageButton soundOnButton;
	private ImageButton shareButton;
	private ImageButton soundOffButton;
	private TextView countdownLabel;
	private View closeButton;
	private View moreButton;
	private LorveraVideoPortraitControlView portraitControlView;
	private LorveraVideoLandscapeControlView controlView;

	private LorveraPopupWebView webView;
	private LorveraPopupWebViewClient webViewClient;

	private MediaPlayer mediaPlayer;
	private AudioFocusListener audioFocusListener;

	/**
	 * Made lazily by startProgressTimer and kept for reuse; progressTask is null whenever no
	 * tracker is scheduled on it.
	 */
	private Timer progressTimer;
	private ProgressTracker progressTask;
	/**
	 * Each of these three timers is replaced every time its task is scheduled, and all three are
	 * cancelled in onDestroy.
	 */
	private Timer hideTimer;
	private Timer orientationTimer;
	private Timer countdownTimer;
	/**
	 * Starts at 5. applyOrientation shows the label while the value is above 0 and shows the close
	 * button once it is 0 or below.
	 */
	private int countdown = COUNTDOWN_SECONDS;

	/**
	 * Set from the configuration in onCreate and again in onConfigurationChanged; applyOrientation
	 * lays the screen out from it.
	 */
	private boolean landscape = false;
	private boolean muted = false;
	private boolean soundOffShown = false;
	/**
	 * Cleared in every onResume and checked in onStop, so setShared(true) spares the activity from
	 * only the next stop.
	 */
	private boolean shared = false;
	/**
	 * This class only initializes these three flags; they change through the static accessors
	 * below.
	 */
	private boolean tracked25 = false;
	private boolean tracked50 = false;
	private boolean tracked75 = false;
	/**
	 * Reset to false whenever applyOrientation relays the screen and whenever showControlsFor
	 * runs.
	 */
	private boolean controlsHidden = false;
	private boolean finished = false;
	/**
	 * Once true, later calls to close do nothing.
	 */
	private boolean closing = false;

	/**
	 * These accessors do no checking and no thread switching, so a call from a Timer thread reads
	 * or writes the field directly on that thread.
	 */
	public static boolean isMuted(LorveraVideoActivity activity) {
		return activity.muted;
	}

	public static void setMuted(LorveraVideoActivity activity, boolean flag) {
		activity.muted = flag;
	}

	public static void setSoundOffShown(LorveraVideoActivity activity, boolean flag) {
		activity.soundOffShown = flag;
	}

	public static MediaPlayer getMediaPlayer(LorveraVideoActivity activity) {
		return activity.mediaPlayer;
	}

	public static View getSoundOnButton(LorveraVideoActivity activity) {
		return activity.soundOnButton;
	}

	public static View getSoundOffButton(LorveraVideoActivity activity) {
		return activity.soundOffButton;
	}

	public static View getShareButton(LorveraVideoActivity activity) {
		return activity.shareButton;
	}

	public static LorveraVideoLandscapeControlView getControlView(LorveraVideoActivity activity) {
		return activity.controlView;
	}

	public static LorveraVideoPortraitControlView getPortraitControlView(LorveraVideoActivity activity) {
		return activity.portraitControlView;
	}

	public static View getUpperControlBar(LorveraVideoActivity activity) {
		return activity.upperControlBar;
	}

	public static View getMoreButton(LorveraVideoActivity activity) {
		return activity.moreButton;
	}

	public static LorveraPopupWebView getWebView(LorveraVideoActivity activity) {
		return activity.webView;
	}

	public static LorveraBean getLorveraBean(LorveraVideoActivity activity) {
		return activity.lorveraBean;
	}

	public static String getAdCode(LorveraVideoActivity activity) {
		return activity.adCode;
	}

	public static ProgressBar getProgressBar(LorveraVideoActivity activity) {
		return activity.progressBar;
	}

	public static Timer getOrientationTimer(LorveraVideoActivity activity) {
		return activity.orientationTimer;
	}

	public static void setOrientationTimer(LorveraVideoActivity activity, Timer timer) {
		activity.orientationTimer = timer;
	}

	public static Timer getHideTimer(LorveraVideoActivity activity) {
		return activity.hideTimer;
	}

	public static void setHideTimer(LorveraVideoActivity activity, Timer timer) {
		activity.hideTimer = timer;
	}

	public static Timer getCountdownTimer(LorveraVideoActivity activity) {
		return activity.countdownTimer;
	}

	public static void setCountdownTimer(LorveraVideoActivity activity, Timer timer) {
		activity.countdownTimer = timer;
	}

	public static int getCountdown(LorveraVideoActivity activity) {
		return activity.countdown;
	}

	public static void setCountdown(LorveraVideoActivity activity, int seconds) {
		activity.countdown = seconds;
	}

	public static TextView getCountdownLabel(LorveraVideoActivity activity) {
		return activity.countdownLabel;
	}

	public static View getCloseButton(LorveraVideoActivity activity) {
		return activity.closeButton;
	}

	public static boolean isLandscape(LorveraVideoActivity activity) {
		return activity.landscape;
	}

	public static void setLandscape(LorveraVideoActivity activity, boolean flag) {
		activity.landscape = flag;
	}

	public static void setShared(LorveraVideoActivity activity, boolean flag) {
		activity.shared = flag;
	}

	public static boolean isTracked25(LorveraVideoActivity activity) {
		return activity.tracked25;
	}

	public static void setTracked25(LorveraVideoActivity activity, boolean flag) {
		activity.tracked25 = flag;
	}

	public static boolean isTracked50(LorveraVideoActivity activity) {
		return activity.tracked50;
	}

	public static void setTracked50(LorveraVideoActivity activity, boolean flag) {
		activity.tracked50 = flag;
	}

	public static boolean isTracked75(LorveraVideoActivity activity) {
		return activity.tracked75;
	}

	public static void setTracked75(LorveraVideoActivity activity, boolean flag) {
		activity.tracked75 = flag;
	}

	public static boolean isControlsHidden(LorveraVideoActivity activity) {
		return activity.controlsHidden;
	}

	public static void setControlsHidden(LorveraVideoActivity activity, boolean flag) {
		activity.controlsHidden = flag;
	}

	public static boolean isFinished(LorveraVideoActivity activity) {
		return activity.finished;
	}

	public static void setFinished(LorveraVideoActivity activity, boolean flag) {
		activity.finished = flag;
	}

	public static void setClosing(LorveraVideoActivity activity, boolean flag) {
		activity.closing = flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LorveraLogController.debug("[LorveraVideoActivity] onCreate()");

		Bundle extras = getIntent().getExtras();
		// Both values arrive as intent extras under key constants that this class inherits.
		lorveraBean = (LorveraBean) extras.get(LORVERA_POPUP_LORVERA_BEAN_KEY);
		adCode = extras.getString(LORVERA_POPUP_DYNAMIC_AD_CODE_KEY);
		// Only the starting orientation is read here; later changes arrive through
		// onConfigurationChanged.
		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

		setContentView(R.layout.activity_video_ad);

		// Sound starts on, so other players are asked to give up the audio.
		audioFocusListener = new AudioFocusListener(this);
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(audioFocusListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		// Order matters. setupControls adds the controllers to frameLayout, which
		// setupVideoSurface finds. setupWebView adds the web view to rootLayout, which
		// showRootLayout finds. applyOrientation touches views from every step, so it runs last.
		showRootLayout();
		setupVideoSurface();
		setupControls();
		setupUpperControlBar();
		setupCountdown();
		setupWebView();
		applyOrientation();
	}

	private void showRootLayout() {
		rootLayout = (RelativeLayout) findViewById(R.id.video_activity_root_view);
		rootLayout.setBackgroundColor(Color.BLACK);
		rootLayout.setVisibility(View.INVISIBLE);

		// Entrance animation: opacity goes from 40% to 100% and scale from half to full size
		// around the view's centre, both over 200 ms; fillAfter keeps the final state.
		AnimationSet s = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0.4f, 1.0f);
		alpha.setDuration(200);
		alpha.setFillAfter(true);
		s.addAnimation(alpha);
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(200);
		scale.setFillAfter(true);
		s.addAnimation(scale);
		rootLayout.startAnimation(s);
		rootLayout.setVisibility(View.VISIBLE);
	}

	private void setupVideoSurface() {
		header = findViewById(R.id.video_activity_header);
		frameLayout = (RelativeLayout) findViewById(R.id.video_activity_video_frame_layout);
		progressBar = (ProgressBar) findViewById(R.id.video_ad_progress_bar);
		// Stays visible until onPrepared hides it; applyOrientation treats a hidden bar plus an
		// existing player as "prepared".
		progressBar.setVisibility(View.VISIBLE);

		surfaceView = (SurfaceView) findViewById(R.id.video_activity_surface_view);
		// The player is attached to this holder, not to the view.
		surfaceHolder = surfaceView.getHolder();
		// The MediaPlayer is made once the surface exists, in surfaceCreated.
		surfaceHolder.addCallback(this);
	}

	private void setupControls() {
		// The portrait controller has no XML constructor, so both controllers are made here.
		portraitControlView = new LorveraVideoPortraitControlView(this);
		controlView = new LorveraVideoLandscapeControlView(this);
		controlView.setBackgroundColor(0x99999999);
		portraitControlView.setBackgroundColor(0x99999999);

		// Both controllers sit at the bottom of the video frame and get identical transport
		// listeners. Their button states are therefore kept in step: playFor, pauseFor and
		// onCompletion always update both.
		for (LorveraVideoControlView controller : new LorveraVideoControlView[] { portraitControlView, controlView }) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			frameLayout.addView(controller, params);
			setupTransport(controller);
		}

		// The landscape controller's exit-fullscreen button.
		controlView.mCloseFullScreenButton.setOnClickListener(new VideoFullscreenClickListener(this));
		// The ad is closed from portrait, once the countdown is over.
		controlView.mLandscapeCloseButton.setVisibility(View.GONE);
		// In landscape the sound-on button only mutes and the sound-off button unmutes. Sound
		// starts on, so the sound-off button begins hidden.
		controlView.mLandscapeSoundOnButton.setOnClickListener(new VideoMuteOnlyClickListener(this));
		controlView.mLandscapeSoundOffButton.setOnClickListener(new VideoUnmuteClickListener(this));
		controlView.mLandscapeSoundOffButton.setVisibility(View.GONE);

		// The more button comes from the layout rather than from a controller; bringToFront draws
		// it above its siblings.
		moreButton = findViewById(R.id.video_activity_landscape_more_button);
		moreButton.setOnClickListener(new OrientationClickListener(this));
		moreButton.bringToFront();
	}

	private void setupTransport(LorveraVideoControlView controller) {
		controller.mPlayButton.setOnClickListener(new PlayClickListener(this));
		controller.mPauseButton.setOnClickListener(new PauseClickListener(this));
		controller.mReplayButton.setOnClickListener(new ReplayClickListener(this));
		controller.mSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
		// Each controller starts with only the play button showing, until playFor switches it to
		// pause.
		showPlayState(controller);
	}

	private void setupUpperControlBar() {
		upperControlBar = findViewById(R.id.video_activity_portrait_upper_control_bar);
		upperControlBar.bringToFront();
		soundOnButton = (ImageButton) findViewById(R.id.video_activity_portrait_sound_on_button);
		soundOffButton = (ImageButton) findViewById(R.id.video_activity_portrait_sound_off_button);
		shareButton = (ImageButton) findViewById(R.id.video_activity_portrait_share_button);
		soundOnButton.setOnClickListener(new VideoMuteClickListener(this));
		soundOffButton.setOnClickListener(new VideoUnmuteClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		// Sound starts on, so only the button that mutes is visible at first.
		soundOffButton.setVisibility(View.GONE);
	}

	private void setupCountdown() {
		countdownLabel = (TextView) findViewById(R.id.video_activity_close_button_timer);
		// The label starts at the initial countdown value, so it reads 5.
		countdownLabel.setText(Integer.toString(countdown));
		closeButton = findViewById(R.id.video_activity_close_button);
		closeButton.setOnClickListener(new VideoCloseClickListener(this));
		// The close button stays hidden until the countdown is used up; applyOrientation then
		// swaps it for the label.
		closeButton.setVisibility(View.GONE);
	}

	private void setupWebView() {
		// The web view and its client are made ahead of time by LorveraPopupWebViewMaker, as for
		// the popup; without them the video shows alone.
		webView = LorveraPopupWebViewMaker.lorveraPopupWebView;
		// Both are static fields on the maker, so the objects are shared and are only taken over
		// here, not made here.
		webViewClient = LorveraPopupWebViewMaker.lorveraPopupWebViewClient;
		if (webView != null && webViewClient != null) {
			// Hooks this activity into the web view's touches and into the client's callbacks.
			webView.setOnTouchListener(new BackgroundWebViewTouchListener(this));
			webViewClient.setPopupActivity(this);
			// A view can have only one parent, and addView throws IllegalStateException for a view
			// that is still attached, so the web view is first detached from wherever it was shown
			// before.
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Placed under the video frame and filling the rest of the root layout.
			params.addRule(RelativeLayout.BELOW, R.id.video_activity_video_frame_layout);
			rootLayout.addView(webView, params);
		}
	}

	/**
	 * Lays the screen out for the current orientation: portrait shows the header, the upper bar,
	 * the portrait controller and the web view; landscape the video alone with the landscape
	 * controller and the more button.
	 */
	private void applyOrientation() {
		int portraitVisibility = landscape ? View.GONE : View.VISIBLE;
		int landscapeVisibility = landscape ? View.VISIBLE : View.GONE;
		// The controllers show once the video is prepared, so they never act on a player still loading.
		boolean prepared = mediaPlayer != null && progressBar.getVisibility() != View.VISIBLE;
		header.setVisibility(portraitVisibility);
		upperControlBar.setVisibility(portraitVisibility);
		portraitControlView.setVisibility(prepared ? portraitVisibility : View.GONE);
		if (webView != null) {
			webView.setVisibility(portraitVisibility);
		}
		controlView.setVisibility(prepared ? landscapeVisibility : View.GONE);
		moreButton.setVisibility(landscapeVisibility);
		// Worked example: with a countdown of 3 in portrait, the label shows and the close button
		// is gone; at 0 the label is gone and the close button shows; in landscape both are gone.
		countdownLabel.setVisibility(!landscape && countdown > 0 ? View.VISIBLE : View.GONE);
		closeButton.setVisibility(!landscape && countdown <= 0 ? View.VISIBLE : View.GONE);
		// A relayout shows the controllers again, so the hidden flag must match.
		controlsHidden = false;
		resizeVideo();
		// The auto-hide timer starts only when controllers are actually shown, that is, once the
		// player is prepared.
		if (prepared) {
			scheduleHideControls();
		}
	}

	private void resizeVideo() {
		int width = LorveraUtil.getScreenWidth(this);
		int height = LorveraUtil.getScreenHeight(this);
		// The default ratio of 16:9 is used until the player reports a nonzero video size, which
		// it does only after preparing.
		double ratio = 16.0 / 9.0;
		if (mediaPlayer != null && mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0) {
			ratio = (double) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
		}
		ViewGroup.LayoutParams frameParams = frameLayout.getLayoutParams();
		ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
		if (landscape) {
			// Fit inside the screen, keeping the video's aspect ratio.
			frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			// Worked example for a 1920×1080 screen, whose ratio is about 1.78. A 4:3 video (ratio
			// about 1.33) takes the else branch and gets 1440×1080. A 2.35:1 video takes this
			// branch and gets 1920×817.
			if (ratio > (double) width / height) {
				surfaceParams.width = width;
				surfaceParams.height = (int) (width / ratio);
			} else {
				surfaceParams.width = (int) (height * ratio);
				surfaceParams.height = height;
			}
		} else {
			// Full width, as high as the video's aspect ratio asks.
			frameParams.height = (int) (width / ratio);
			surfaceParams.width = width;
			surfaceParams.height = frameParams.height;
		}
		frameLayout.setLayoutParams(frameParams);
		surfaceView.setLayoutParams(surfaceParams);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Relays the whole screen after every orientation change, including the video size and the
		// controller visibility.
		landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		LorveraLogController.debug("[LorveraVideoActivity] Change to " + (landscape ? "Landscape" : "Portrait"));
		applyOrientation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from anywhere, including the share chooser, re-arms the close-on-stop rule.
		shared = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the ad closes it, except for the share chooser, which returns here.
		if (!shared) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The client is told before the web view is destroyed.
		if (webViewClient != null) {
			// Notify that the popup is hidden.
			webViewClient.didHidePopup();
		}
		if (webView != null) {
			// The web view is detached from the layout before destroy, and the field is then
			// cleared.
			rootLayout.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		webViewClient = null;
		// stopProgressTimer cancels only the task, so the progress timer itself is cancelled next,
		// along with the other three timers, which ends their threads.
		stopProgressTimer();
		cancelTimer(progressTimer);
		cancelTimer(hideTimer);
		cancelTimer(orientationTimer);
		cancelTimer(countdownTimer);
		// The player is released after the timers are cancelled.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
		super.onDestroy();
	}

	/**
	 * Accepts null for a timer that was never made; cancelling an already cancelled Timer has no
	 * further effect.
	 */
	private static void cancelTimer(Timer timer) {
		if (timer != null) {
			timer.cancel();
		}
	}

	// The closing animation runs only once
	@Override
	public synchronized void close() {
		// The synchronized method plus the flag make sure that repeated or concurrent calls start
		// only one exit animation.
		if (!closing) {
			closing = true;
			// Exit animation mirroring the entrance: opacity from 100% to 0% and scale from full
			// size to half, over 200 ms.
			AnimationSet s = new AnimationSet(true);
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(200);
			alpha.setFillAfter(true);
			s.addAnimation(alpha);
			ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scale.setDuration(200);
			scale.setFillAfter(true);
			s.addAnimation(scale);
			rootLayout.startAnimation(s);
			// The listener finishes the activity once the animation ends.
			s.setAnimationListener(new FinishOnAnimationEnd(this));
			rootLayout.setVisibility(View.GONE);
		}
	}

	public static void startProgressFor(LorveraVideoActivity activity) {
		activity.startProgressTimer();
	}

	private void startProgressTimer() {
		// The timer is made once and reused for each later tracker.
		if (progressTimer == null) {
			progressTimer = new Timer();
		}
		// One tracker at a time, every 500 ms after a 500 ms delay.
		if (progressTask == null) {
			// The tracker runs on the Timer's thread, not on the UI thread.
			progressTask = new ProgressTracker(this);
			progressTimer.schedule(progressTask, 500, 500);
		}
	}

	public static void stopProgressFor(LorveraVideoActivity activity) {
		activity.stopProgressTimer();
	}

	private void stopProgressTimer() {
		// A cancelled TimerTask cannot be scheduled again, so the field is cleared; the next
		// startProgressTimer then builds a fresh tracker on the same timer.
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}
	}

	public static void scheduleHideFor(LorveraVideoActivity activity) {
		activity.scheduleHideControls();
	}

	private void scheduleHideControls() {
		// A new tap restarts the 3-second wait; VideoControlsHideTask clears the timer when done.
		cancelTimer(hideTimer);
		// A cancelled Timer cannot take new tasks, so a new one is made for every reschedule.
		hideTimer = new Timer();
		hideTimer.schedule(new VideoControlsHideTask(this), 3000);
	}

	public static void scheduleOrientationResetFor(LorveraVideoActivity activity) {
		activity.scheduleOrientationReset();
	}

	private void scheduleOrientationReset() {
		// The forced orientation is handed back to the sensor after 3 seconds.
		cancelTimer(orientationTimer);
		// A new Timer is made for the same reason as in scheduleHideControls: the previous one may
		// have been cancelled.
		orientationTimer = new Timer();
		orientationTimer.schedule(new VideoOrientationResetTask(this), 3000);
	}

	public static void showControlsFor(LorveraVideoActivity activity) {
		// The flag is cleared immediately, before the fade-in actually runs on the UI thread.
		activity.controlsHidden = false;
		// runOnUiThread lets this be called from a Timer thread, since views may only be touched
		// on the UI thread.
		activity.runOnUiThread(new ControlsFadeIn(activity));
	}

	public static void hideControlsFor(LorveraVideoActivity activity) {
		// Unlike showControlsFor, this leaves controlsHidden unchanged.
		activity.runOnUiThread(new ControlsFadeOut(activity));
	}

	public static void fullscreenFor(LorveraVideoActivity activity) {
		// Forces landscape within the sensor's two landscape directions; three seconds later
		// VideoOrientationResetTask runs.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		activity.scheduleOrientationReset();
	}

	/**
	 * Each of these three helpers leaves exactly one of the play, pause and replay buttons
	 * visible.
	 */
	private static void showPlayState(LorveraVideoControlView controller) {
		controller.mPlayButton.setVisibility(View.VISIBLE);
		controller.mPauseButton.setVisibility(View.GONE);
		controller.mReplayButton.setVisibility(View.GONE);
	}

	private static void showPauseState(LorveraVideoControlView controller) {
		controller.mPlayButton.setVisibility(View.GONE);
		controller.mPauseButton.setVisibility(View.VISIBLE);
		controller.mReplayButton.setVisibility(View.GONE);
	}

	private static void showReplayState(LorveraVideoControlView controller) {
		controller.mPlayButton.setVisibility(View.GONE);
		controller.mPauseButton.setVisibility(View.GONE);
		controller.mReplayButton.setVisibility(View.VISIBLE);
	}

	public static void playFor(LorveraVideoActivity activity) {
		// The player must already be prepared. startProgressTimer adds no second tracker if one is
		// already scheduled.
		activity.mediaPlayer.start();
		activity.startProgressTimer();
		showPauseState(activity.portraitControlView);
		showPauseState(activity.controlView);
	}

	public static void pauseFor(LorveraVideoActivity activity) {
		// The progress tracker is not stopped here, so polling continues while the video is
		// paused.
		activity.mediaPlayer.pause();
		showPlayState(activity.portraitControlView);
		showPlayState(activity.controlView);
	}

	public static void replayFor(LorveraVideoActivity activity) {
		// Rewinds to the start, plays, and restarts the three-second wait before the controls
		// hide.
		activity.mediaPlayer.seekTo(0);
		playFor(activity);
		activity.scheduleHideControls();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		LorveraLogController.debug("[LorveraVideoActivity] MediaPlayer error (" + what + ", " + extra + ")", this);
		// A player in error answers each progress poll with another error, and so another dialog.
		stopProgressTimer();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Cannot play the video. Please try again later.");
		builder.setPositiveButton("OK", new CloseDialogClickListener(this));
		builder.create().show();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Polling stops at the end of the video, both controllers switch to replay, and the
		// controls are shown.
		stopProgressTimer();
		showReplayState(portraitControlView);
		showReplayState(controlView);
		showControlsFor(this);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Any background set on a SurfaceView is drawn over its video, so it is made transparent
		// before playback starts.
		surfaceView.setBackgroundColor(Color.TRANSPARENT);
		// Hiding the bar before applyOrientation makes "prepared" true there. As a result the
		// controllers appear, the video is sized from the player's real dimensions and the hide
		// timer starts.
		progressBar.setVisibility(View.GONE);
		applyOrientation();
		playFor(this);
		// Taps on the video show the controls, or act on them once shown.
		View.OnClickListener listener = new PlayPauseClickListener(this);
		surfaceView.setOnClickListener(listener);
		frameLayout.setOnClickListener(listener);
		// The countdown runs from the start of the video, once a second.
		countdownTimer = new Timer();
		countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// When the surface is made again, the existing player is pointed at the new holder instead
		// of being replaced.
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
			return;
		}
		// All three listeners are set before prepareAsync, so preparation and failure are both
		// reported to this activity.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setDisplay(holder);
		// The same stream as the audio focus request made in onCreate.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(this, Uri.parse(lorveraBean.videoUrl));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			LorveraLogController.error("[LorveraVideoActivity] Error: ", e);
			// An address that cannot be opened takes the error path, whose dialog closes the ad.
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Nothing is done here; a recreated surface is reattached in surfaceCreated.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
