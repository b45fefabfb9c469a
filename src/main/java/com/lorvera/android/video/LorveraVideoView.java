/*
 * Bare View subclass adding nothing beyond the context constructor.
 */
package com.lorvera.android.video;

import android.content.Context;
import android.view.View;

public class LorveraVideoView extends View {

	public LorveraVideoView(Context context) {
		super(context);
	}

}
