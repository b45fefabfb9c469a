/*
 * Sends analytics events by loading a local page in a hidden WebView, one queued event at a time.
 * A single shared instance holds the queue and a sending flag, and its first creation starts
 * LorveraHTTPServer, which serves the page. addTrack queues an event and starts sending when idle.
 * startSendTrackRecord loads the page for the head of the queue and passes this tracker to a
 * TrackingWebViewClient. The static getTrackObjects and setSending give other classes access to
 * the queue and the flag.
 */
package com.lorvera.android.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lorvera.android.LorveraConstant;

import java.io.IOException;
import java.util.Vector;

import unnamed.TrackingWebViewClient;

public class LorveraGATracker{

	/**
	 * Created by the first getInstance call and kept for the life of the process.
	 */
	private static LorveraGATracker sharedInstance = null;
	private Activity activity;
	private Vector<LorveraGATrackerObject> trackObjects;
	/**
	 * Set true here when a request starts, and changed elsewhere only through setSending.
	 */
	private boolean sending = false;

	public static Vector getTrackObjects(LorveraGATracker tracker){
		return tracker.trackObjects;
	}

	private LorveraGATracker(){
		trackObjects = new Vector<LorveraGATrackerObject>();

		// Runs once, with the singleton; if start fails with an IOException, the failure is logged
		// and the tracker is still built.
		LorveraHTTPServer server = new LorveraHTTPServer();
		try {
			server.start();
		} catch (IOException e) {
			LorveraLogController.error("[LorveraInAppBanner] LorveraGATracker()", e );
		}
	}

	public static void setSending(LorveraGATracker tracker, boolean sending){
		tracker.sending = sending;
	}
	
	public static LorveraGATracker getInstance(){
		if(sharedInstance == null){
			sharedInstance = new LorveraGATracker();
		}
		return sharedInstance;
	}

	/**
	 * Always returns true; while a send is in progress, the event only waits in the queue.
	 */
	public boolean addTrack(String category, String action, String label){
		trackObjects.add(new LorveraGATrackerObject(category, action, label));
		if(! sending){
			startSendTrackRecord();
		};
		return true;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void startSendTrackRecord(){
		// An empty queue does nothing and leaves sending unchanged.
		if(trackObjects.size() > 0){
			sending = true;
			// Needs setActivity to have been called first, since the WebView is built from and
			// attached to that activity.
			WebView tracker = new WebView(activity);
			
			// Reads the head item without removing it; the queue itself is not shortened here.
			LorveraGATrackerObject trackObject = trackObjects.get(0);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			tracker.setBackgroundColor(Color.TRANSPARENT);
			tracker.getSettings().setJavaScriptEnabled(true);
			// Adds a full-screen transparent view to the activity's content on each send.
			activity.addContentView(tracker, lp);

			tracker.setWebViewClient(new TrackingWebViewClient(this));
			LorveraLogController.debug("[LorveraGATracker] GA request send");
			// Uri.encode escapes every reserved character, which the page's decodeURIComponent reads back
			tracker.loadUrl("http://127.0.0.1:" + LorveraConstant.LORVERA_LOCAL_HTTP_PORT + "/share.html?category="+Uri.encode(trackObject.getCategory())+"&action="+Uri.encode(trackObject.getAction())+"&label="+Uri.encode(trackObject.getLabel()));
		}
	}
	
	/**
	 * Must be called before any event is sent.
	 */
	public void setActivity(Activity activity){
		this.activity = activity;
	}
}
