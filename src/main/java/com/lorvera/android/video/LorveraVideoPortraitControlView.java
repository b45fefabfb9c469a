/*
 * Portrait version of the video control bar. Its init inflates the portrait controller layout into
 * the view itself and points the inherited play, pause, replay, seek bar and time label fields at
 * the views found there.
 */
package com.lorvera.android.video;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvera.android.sdk.R;

public class LorveraVideoPortraitControlView extends LorveraVideoControlView {

	public LorveraVideoPortraitControlView(Context context) {
		super(context);
	}

	/**
	 * Called from the base constructor, so no fields of this subclass are set yet.
	 */
	@Override
	protected void init() {
		// inflate layout
		inflate(getContext(),
				R.layout.view_lorvera_video_portrait_controller, this);

		// Setup component references
		mPlayButton = (ImageButton)findViewById(R.id.lorvera_video_controller_play_button);
		// findViewById returns null for an id absent from the inflated layout, so that field would
		// stay null.
		mPauseButton = (ImageButton)findViewById(R.id.lorvera_video_controller_pause_button);
		mReplayButton = (ImageButton)findViewById(R.id.lorvera_video_controller_replay_button);
		mSeekBar = (SeekBar)findViewById(R.id.lorvera_video_controller_seek_bar);
		mTimeLabelTextView = (TextView)findViewById(R.id.lorvera_video_controller_time_label);
	}
	
}
