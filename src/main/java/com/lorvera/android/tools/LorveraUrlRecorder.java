/*
 * Holds one process-wide URL in a static field, which reads null until set and is replaced on each
 * set.
 */
package com.lorvera.android.tools;

public class LorveraUrlRecorder {
	private static String loadedUrl = null;
	
	public static void setLoadedUrl(String loadedUrl) {
		LorveraUrlRecorder.loadedUrl = loadedUrl;
	}
	
	public static String getLoadedUrl() {
		return loadedUrl;
	}
}
