/*
 * Landscape video controller that inflates its own layout into itself. It binds the inherited
 * controls plus sound on and off, exit-full-screen and close buttons, all during construction
 * through the overridden init.
 */
package com.lorvera.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvera.android.sdk.R;

public class LorveraVideoLandscapeControlView extends LorveraVideoControlView {

	/**
	 * Declared without initializers so the values assigned in init, which runs during the
	 * superclass constructor, are not reset afterwards.
	 */
	public ImageButton mLandscapeSoundOffButton;

	public ImageButton mLandscapeSoundOnButton;

	public ImageButton mCloseFullScreenButton;

	public ImageButton mLandscapeCloseButton;

	/**
	 * The constructors only delegate, and the superclass constructor calls init.
	 */
	public LorveraVideoLandscapeControlView(Context context) {
		super(context);
	}

	public LorveraVideoLandscapeControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LorveraVideoLandscapeControlView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		// Uses this as the root and attaches the inflated views to it, so the findViewById calls
		// below search the inflated children.
		inflate(getContext(), R.layout.view_lorvera_video_landscape_controller,
				this);

		// findViewById yields null for an id missing from the layout, and a view of another type
		// makes the cast throw ClassCastException.
		mPlayButton = (ImageButton) findViewById(R.id.lorvera_video_controller_play_button);
		mPauseButton = (ImageButton) findViewById(R.id.lorvera_video_controller_pause_button);
		mReplayButton = (ImageButton) findViewById(R.id.lorvera_video_controller_replay_button);
		mSeekBar = (SeekBar) findViewById(R.id.lorvera_video_controller_seek_bar);
		mTimeLabelTextView = (TextView) findViewById(R.id.lorvera_video_controller_time_label);

		mLandscapeSoundOffButton = (ImageButton) findViewById(R.id.lorvera_video_controller_sound_off_button);
		mLandscapeSoundOnButton = (ImageButton) findViewById(R.id.lorvera_video_controller_sound_on_button);

		mCloseFullScreenButton = (ImageButton) findViewById(R.id.lorvera_video_controller_close_full_screen_button);
		mLandscapeCloseButton = (ImageButton) findViewById(R.id.lorvera_video_controller_close_button);
	}

}
