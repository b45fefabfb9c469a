/*
 * Plays one video full-screen on a SurfaceView, with play, pause, replay, seek, mute and close
 * controls. onCreate reads the address from the intent's "videoURL" extra, broadcasts a pause
 * command, animates the root layout in and wires the control view. The MediaPlayer is built only
 * in surfaceCreated and prepared asynchronously. onPrepared sizes the surface to the video's
 * aspect ratio, starts playback and schedules a repeating progress task and a one-shot hide task
 * on one shared Timer. Listener and task objects built here reach this activity's private state
 * through the static accessor methods. onPause finishes the activity, and onDestroy releases the
 * player and cancels the timer.
 */
package com.lorvera.android.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.sdk.R;
import com.lorvera.android.tools.LorveraLogController;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CloseDialogListener;
import unnamed.FadeInRunnable;
import unnamed.FadeOutListener;
import unnamed.FadeOutRunnable;
import unnamed.HideControlsTask;
import unnamed.MuteClickListener;
import unnamed.PlayerPauseClickListener;
import unnamed.PlayerPlayClickListener;
import unnamed.PlayerPlayPauseClickListener;
import unnamed.PlayerReplayClickListener;
import unnamed.ProgressTimerTask;
import unnamed.ReleaseClickListener;
import unnamed.SeekBarListener;
import unnamed.UnmuteClickListener;

public class LorveraVideoPlayer extends Activity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback {

	/**
	 * Holds the buttons and seek bar wired in setupControls and switched by the show*State
	 * methods.
	 */
	private LorveraVideoLandscapeControlView controlView;

	private RelativeLayout rootLayout;

	private RelativeLayout frameLayout;

	private MediaPlayer mediaPlayer;

	private SurfaceView surfaceView;

	private SurfaceHolder surfaceHolder;

	private ProgressBar progressBar;

	/**
	 * Guards close so its fade-out starts only once; setClosing can set or reset it from outside.
	 */
	private boolean closing = false;

	/**
	 * Play button action handler
	 */
	private View.OnClickListener playListener;

	/**
	 * Pause button action handler
	 */
	private View.OnClickListener pauseListener;

	/**
	 * Replay button action handler
	 */
	private View.OnClickListener replayListener;

	/**
	 * Seek bar action handler
	 */
	private SeekBar.OnSeekBarChangeListener seekListener;

	/**
	 * Non-null only while a repeating progress task is scheduled; the null check in
	 * startProgressTimer is what keeps a second copy from being added.
	 */
	private TimerTask progressTask;

	/**
	 * One-shot task from scheduleHideControls; while this is non-null no new hide task is
	 * scheduled. A later call therefore schedules again only after the field is set back to null,
	 * which setHideTask allows.
	 */
	private TimerTask hideTask;

	/**
	 * One Timer shared by the progress and hide tasks, created lazily by whichever is scheduled
	 * first and cancelled in onDestroy; its tasks run on the Timer's own thread, not the UI
	 * thread.
	 */
	private Timer timer;

	private String videoUrl;

	private boolean pausedByUser = false;

	/**
	 * Written by onConfigurationChanged from whether the screen is wider than it is tall.
	 */
	private boolean landscape = false;

	/**
	 * This flag and the four below are never set by this class's own methods; they are only read
	 * and written through the static accessors.
	 */
	private boolean replayPending = false;

	private boolean prepared = false;

	private boolean muted = false;

	private boolean finished = false;

	private boolean controlsHidden = false;

	/**
	 * Static accessors taking the activity as an argument let the listener and task objects
	 * created below read and change private fields and call private methods.
	 */
	public static LorveraVideoLandscapeControlView getControlView(
			LorveraVideoPlayer activity) {
		return activity.controlView;
	}

	public static MediaPlayer getMediaPlayer(LorveraVideoPlayer activity) {
		return activity.mediaPlayer;
	}

	public static void setHideTask(LorveraVideoPlayer activity,
			TimerTask hideTask) {
		activity.hideTask = hideTask;
	}

	public static TimerTask getHideTask(LorveraVideoPlayer activity) {
		return activity.hideTask;
	}

	public static void setClosing(LorveraVideoPlayer activity, boolean flag) {
		activity.closing = flag;
	}

	public static void setPausedByUser(LorveraVideoPlayer activity,
			boolean flag) {
		activity.pausedByUser = flag;
	}

	public static void setReplayPending(LorveraVideoPlayer activity,
			boolean flag) {
		activity.replayPending = flag;
	}

	public static boolean isReplayPending(LorveraVideoPlayer activity) {
		return activity.replayPending;
	}

	public static void setPrepared(LorveraVideoPlayer activity, boolean flag) {
		activity.prepared = flag;
	}

	public static boolean isPrepared(LorveraVideoPlayer activity) {
		return activity.prepared;
	}

	public static void setMuted(LorveraVideoPlayer activity, boolean flag) {
		activity.muted = flag;
	}

	public static void setFinished(LorveraVideoPlayer activity, boolean flag) {
		activity.finished = flag;
	}

	public static boolean isFinished(LorveraVideoPlayer activity) {
		return activity.finished;
	}

	public static void setControlsHidden(LorveraVideoPlayer activity,
			boolean flag) {
		activity.controlsHidden = flag;
	}

	public static boolean isControlsHidden(LorveraVideoPlayer activity) {
		return activity.controlsHidden;
	}

	/**
	 * Needs the launching intent to carry extras, because getExtras() is null when there are none.
	 * A missing "videoURL" key leaves videoUrl null; Uri.parse(null) in surfaceCreated then
	 * throws, which lands in the generic catch and shows the error dialog.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);

		// get video url from intent extra
		videoUrl = getIntent().getExtras().getString("videoURL");

		// ask the music service to pause playback
		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		sendBroadcast(intent);

		// setupCloseButton must follow setupControls, which assigns controlView. setupVideoSurface
		// only registers the surface callback; the player itself appears later in surfaceCreated.
		showRootLayout();
		setupVideoSurface();
		setupControls();
		setupCloseButton();
	}

	/**
	 * Entry animation over 200 ms: alpha rises from 0.4 to 1 while the layout scales from half
	 * size to full about its centre. fillAfter keeps the end state.
	 */
	private void showRootLayout() {
		rootLayout = (RelativeLayout) findViewById(R.id.video_player_root_view);
		rootLayout.setBackgroundColor(Color.BLACK);
		rootLayout.setVisibility(View.INVISIBLE);

		AnimationSet s = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0.4f, 1.0f);
		alpha.setDuration(200);
		alpha.setFillAfter(true);
		s.addAnimation(alpha);
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(200);
		scale.setFillAfter(true);
		s.addAnimation(scale);
		rootLayout.startAnimation(s);
		rootLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Set up the video surface
	 */
	private void setupVideoSurface() {
		frameLayout = (RelativeLayout) findViewById(R.id.video_activity_video_frame_layout);

		// show loading indicator
		progressBar = (ProgressBar) findViewById(R.id.video_player_progress_bar);
		// Stays visible until onPrepared hides it.
		progressBar.setVisibility(View.VISIBLE);

		surfaceView = (SurfaceView) findViewById(R.id.video_activity_surface_view);
		surfaceHolder = surfaceView.getHolder();
		// Registers this activity for the surface callbacks; surfaceCreated is where the player is
		// made, so nothing before it may use mediaPlayer.
		surfaceHolder.addCallback(this);
		surfaceHolder.setSizeFromLayout();
	}

	/**
	 * Initialize controller contents
	 */
	private void setupControls() {
		controlView = (LorveraVideoLandscapeControlView) findViewById(R.id.video_player_control_view);
		// This activity shows the landscape close button and hides the full-screen exit button.
		controlView.mCloseFullScreenButton.setVisibility(View.GONE);
		controlView.mLandscapeCloseButton.setVisibility(View.VISIBLE);

		// ARGB value: alpha 0x99 (153 of 255, about 60% opaque) over grey.
		controlView.setBackgroundColor(0x99999999);

		// Each listener is created only when still null, so one instance per activity is reused if
		// setupControls runs again.
		if (playListener == null) {
			createPlayListener();
		}
		controlView.mPlayButton.setOnClickListener(playListener);

		if (pauseListener == null) {
			createPauseListener();
		}
		controlView.mPauseButton.setOnClickListener(pauseListener);

		if (replayListener == null) {
			createReplayListener();
		}
		controlView.mReplayButton.setOnClickListener(replayListener);

		if (seekListener == null) {
			createSeekListener();
		}
		controlView.mSeekBar.setOnSeekBarChangeListener(seekListener);
		// Play and the seek bar act on the player only once it is prepared; onPrepared enables them.
		controlView.mPlayButton.setEnabled(false);
		controlView.mSeekBar.setEnabled(false);
		// Each sound button gets its own listener; onPrepared later shows the sound-on button and
		// hides sound-off.
		controlView.mLandscapeSoundOffButton
				.setOnClickListener(new UnmuteClickListener(this));
		controlView.mLandscapeSoundOnButton
				.setOnClickListener(new MuteClickListener(this));

		// display controller
		controlView.setVisibility(View.VISIBLE);
	}

	/**
	 * Attach the close button listener
	 */
	private void setupCloseButton() {
		// attach close button onClick listener
		controlView.mLandscapeCloseButton
				.setOnClickListener(new ReleaseClickListener(this));
	}

	/**
	 * Refits the surface inside the available area while keeping the video's aspect ratio.
	 * Landscape uses the full screen; portrait uses the area left after subtracting the width from
	 * the height. Sizes are rounded up with Math.ceil.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		double width = LorveraUtil.getScreenWidth(this);
		double height = LorveraUtil.getScreenHeight(this);
		double videoWidth = mediaPlayer.getVideoWidth();
		double videoHeight = mediaPlayer.getVideoHeight();
		// If the player reports a 0x0 size, this ratio is NaN and the comparison below is false.
		// The else branch then computes 0/0 as NaN, and the int cast turns that into 0. Double
		// division does not throw.
		double videoRatio = videoWidth / videoHeight;
		if (width > height) {
			// true landscape
			landscape = true;
			LorveraLogController.debug("[HomtobVideoPlayer] Change to Landscape");

			ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
			double screenRatio = width / height;
			try {
				// Video wider than the area fills the width, otherwise the height. Example: a
				// 1920x1080 screen (ratio about 1.78) and a 640x480 video (1.33) take the else
				// branch, giving width ceil(1080*640/480)=1440 and height 1080.
				if (videoRatio > screenRatio) {
					params.width = (int) width;
					params.height = (int) Math.ceil(width * videoHeight
							/ videoWidth);
				} else {
					params.width = (int) Math.ceil(height * videoWidth
							/ videoHeight);
					params.height = (int) height;
				}
			} catch (ArithmeticException e) {
			} catch (Exception e) {
			}
			surfaceView.setLayoutParams(params);
			surfaceHolder.setSizeFromLayout();
		} else {
			// true portrait
			landscape = false;
			LorveraLogController
					.debug("[LorveraVideoPlayer] Change to Portrait");
			// Example: on 1080x1920 the area is 1080x840 (ratio about 1.29). A 1280x720 video
			// (1.78) then gets width 1080 and height ceil(1080*720/1280)=608.
			height = height - width;
			ViewGroup.LayoutParams params = surfaceView.getLayoutParams();

			double screenRatio = width / height;
			if (videoRatio > screenRatio) {
				params.width = (int) width;
				params.height = (int) Math.ceil(width * videoHeight / videoWidth);
			} else {
				params.width = (int) Math.ceil(height * videoWidth / videoHeight);
				params.height = (int) height;
			}
			surfaceView.setLayoutParams(params);
			surfaceHolder.setSizeFromLayout();
		}
	}

	/**
	 * Any pause, such as leaving the activity, finishes it instead of keeping the video for a
	 * resume; cleanup then happens in onDestroy.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Cancelling the Timer drops any pending progress or hide task. The task fields are cleared so
	 * no reference to them remains.
	 */
	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (timer != null) {
			timer.purge();
			timer.cancel();
			timer = null;
		}
		if (progressTask != null) {
			progressTask = null;
		}
		if (hideTask != null) {
			hideTask = null;
		}
		super.onDestroy();
	}

	// close activity
	public synchronized void close() {
		if (!closing) {
			closing = true;
			AnimationSet s = new AnimationSet(true);
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(200);
			alpha.setFillAfter(true);
			s.addAnimation(alpha);
			ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scale.setDuration(200);
			scale.setFillAfter(true);
			s.addAnimation(scale);
			rootLayout.startAnimation(s);
			s.setAnimationListener(new FadeOutListener(this));
			rootLayout.setVisibility(View.GONE);
		}
	}

	public static void startProgressFor(LorveraVideoPlayer activity) {
		activity.startProgressTimer();
	}

	// start progress timer
	private void startProgressTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		if (progressTask == null) {
			progressTask = new ProgressTimerTask(this);
			timer.schedule(progressTask, 500, 500);
		}
	}

	public static void stopProgressFor(LorveraVideoPlayer activity) {
		activity.stopProgressTimer();
	}

	/**
	 * The field is nulled because a cancelled TimerTask cannot be scheduled again; the next start
	 * creates a fresh one.
	 */
	private void stopProgressTimer() {
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}
	}

	public static void scheduleHideFor(LorveraVideoPlayer activity) {
		activity.scheduleHideControls();
	}

	/**
	 * Fires once, 3000 ms after scheduling.
	 */
	private void scheduleHideControls() {
		if (timer == null) {
			timer = new Timer();
		}
		if (hideTask == null) {
			hideTask = new HideControlsTask(this);
			timer.schedule(hideTask, 3000);
		}
	}

	public static void showControlsFor(LorveraVideoPlayer activity) {
		activity.showControls();
	}

	/**
	 * Posts the work to the UI thread, since Timer tasks run off it and views may only be changed
	 * on it; runOnUiThread runs it at once when already on the UI thread.
	 */
	private void showControls() {
		runOnUiThread(new FadeInRunnable(this));
	}

	public static void hideControlsFor(LorveraVideoPlayer activity) {
		activity.hideControls();
	}

	private void hideControls() {
		runOnUiThread(new FadeOutRunnable(this));
	}

	/**
	 * Exactly one of play, pause and replay is visible at a time. This state shows pause, meaning
	 * playback is running.
	 */
	private void showPauseState() {
		controlView.mPlayButton.setVisibility(View.GONE);
		controlView.mPauseButton.setVisibility(View.VISIBLE);
		controlView.mReplayButton.setVisibility(View.GONE);
	}

	private void showPlayState() {
		controlView.mPlayButton.setVisibility(View.VISIBLE);
		controlView.mPauseButton.setVisibility(View.GONE);
		controlView.mReplayButton.setVisibility(View.GONE);
	}

	private void showReplayState() {
		controlView.mPlayButton.setVisibility(View.GONE);
		controlView.mPauseButton.setVisibility(View.GONE);
		controlView.mReplayButton.setVisibility(View.VISIBLE);
	}

	public static void playFor(LorveraVideoPlayer activity) {
		activity.playVideo();
	}

	/**
	 * Restarts the progress timer, which onCompletion stops.
	 */
	private void playVideo() {
		mediaPlayer.start();
		startProgressTimer();
		showPauseState();
	}

	public static void pauseFor(LorveraVideoPlayer activity) {
		activity.pauseVideo();
	}

	/**
	 * The progress timer keeps running while paused.
	 */
	private void pauseVideo() {
		mediaPlayer.pause();
		showPlayState();
	}

	public static void replayFor(LorveraVideoPlayer activity) {
		activity.replayVideo();
	}

	/**
	 * Rewinds to 0 before starting, then restores the progress updates stopped by onCompletion and
	 * re-arms the auto-hide.
	 */
	private void replayVideo() {
		mediaPlayer.seekTo(0);
		mediaPlayer.start();
		startProgressTimer();
		showPauseState();
		scheduleHideControls();
	}

	/**
	 * Creates play listener
	 */
	private void createPlayListener() {
		playListener = new PlayerPlayClickListener(this);
	}

	/**
	 * Creates pause listener
	 */
	private void createPauseListener() {
		pauseListener = new PlayerPauseClickListener(this);
	}

	/**
	 * Creates replay listener
	 */
	private void createReplayListener() {
		replayListener = new PlayerReplayClickListener(this);
	}

	/**
	 * Creates seekbar listener
	 */
	private void createSeekListener() {
		seekListener = new SeekBarListener(this);
	}

	/**
	 * Returning false marks the info event as not handled.
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	/**
	 * When the player itself reports the error, returning false makes MediaPlayer also call
	 * onCompletion. Calls from surfaceCreated ignore the return value.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		LorveraLogController.debug("[LorveraVideoPlayer] MediaPlayer error ("+ what + ", " + extra + ")", this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Cannot play the video. Please try again later.");
	    builder.setPositiveButton("OK", new CloseDialogListener(this));
	    AlertDialog alert = builder.create();
	    alert.show();
		return false;
	}

	/**
	 * Stops progress updates and shows the controls so the replay button can be reached.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		showReplayState();
		stopProgressTimer();
		showControls();
	}

	/**
	 * Same aspect-fit as onConfigurationChanged, but the case is chosen from the configured
	 * orientation and sizes are truncated instead of rounded up. Example: 1080 width with a
	 * 1280x720 video gives height (int)607.5=607.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
		double videoWidth = mediaPlayer.getVideoWidth();
		double videoHeight = mediaPlayer.getVideoHeight();
		double videoRatio = videoWidth / videoHeight;
		// If the orientation is neither portrait nor landscape, neither branch runs and the layout
		// size is left as it was.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			double width = LorveraUtil.getScreenWidth(this);
			double height = LorveraUtil.getScreenHeight(this)
					- LorveraUtil.getScreenWidth(this);
			double screenRatio = width / height;
			if (videoRatio > screenRatio) {
				params.width = (int) width;
				params.height = (int) (videoHeight * width / videoWidth);
			} else {
				params.width = (int) (videoWidth * height / videoHeight);
				params.height = (int) height;
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			double width = LorveraUtil.getScreenWidth(this);
			double height = LorveraUtil.getScreenHeight(this);
			double screenRatio = width / height;
			if (videoRatio > screenRatio) {
				params.width = (int) width;
				params.height = (int) (videoHeight * width / videoWidth);
			} else {
				params.width = (int) (videoWidth * height / videoHeight);
				params.height = (int) height;
			}
		}
		surfaceView.setLayoutParams(params);
		controlView.mLandscapeSoundOffButton.setVisibility(View.GONE);
		controlView.mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
		showPauseState();
		controlView.mPlayButton.setEnabled(true);
		controlView.mSeekBar.setEnabled(true);
		// Playback starts as soon as preparation finishes, without waiting for a tap.
		mp.start();
		// A SurfaceView's own background is drawn over its video, so it is cleared once frames are
		// coming.
		surfaceView.setBackgroundColor(Color.TRANSPARENT);
		progressBar.setVisibility(View.GONE);
		startProgressTimer();
		scheduleHideControls();
		// One listener serves both the surface and its frame, so a tap anywhere on the video area
		// goes to the same play/pause handler.
		View.OnClickListener listener = new PlayerPlayPauseClickListener(this);
		surfaceView.setOnClickListener(listener);
		frameLayout.setOnClickListener(listener);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Listeners are set before prepareAsync, so onPrepared and onError are received for this
	 * player.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setDisplay(surfaceHolder);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// A setup failure, such as an address that cannot be opened, takes the player's error
		// path: the dialog whose button closes the player.
		try {
			mediaPlayer.setDataSource(this, Uri.parse(videoUrl));
			// Returns at once; onPrepared or onError follows later.
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			LorveraLogController.error("[LorveraVideoPlayer] IllegalArgumentException: ", e);
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (SecurityException e) {
			LorveraLogController.error("[LorveraVideoPlayer] SecurityException: ", e);
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IllegalStateException e) {
			LorveraLogController.error("[LorveraVideoPlayer] IllegalStateException: ", e);
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IOException e) {
			LorveraLogController.error("[LorveraVideoPlayer] IOException", e);
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (Exception e) {
			LorveraLogController.error("[LorveraVideoPlayer] Error: ", e);
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	/**
	 * Nothing is torn down here; the player is released only in onDestroy.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}
