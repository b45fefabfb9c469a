/*
 * Base LinearLayout for video controls that exposes public play, pause, replay, seek bar and
 * time-label fields. Every constructor calls init, which does nothing here, so subclasses inflate
 * a layout and assign these fields in their override.
 */
package com.lorvera.android.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class LorveraVideoControlView extends LinearLayout {

	public ImageButton mReplayButton;

	public ImageButton mPlayButton;

	public ImageButton mPauseButton;

	public SeekBar mSeekBar;

	public TextView mTimeLabelTextView;

	public LorveraVideoControlView(Context context) {
		super(context);
		init();
	}

	public LorveraVideoControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	public LorveraVideoControlView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Runs inside the superclass constructor, before subclass field initializers, so any subclass
	 * field assigned here must not have an initializer or that value would be overwritten.
	 */
	protected void init() {

	}

}
