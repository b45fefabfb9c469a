/*
 * Empty class holding no state, with only a no-argument constructor.
 */
package com.lorvera.android.video;

public class LorveraVideoViewMaker {

	public LorveraVideoViewMaker() {
	}
}
