/*
 * Sends Google Analytics screen views and events through one tracker kept in static state shared
 * by the whole app. initializeAnalyticsTracker must run first: it records the context and, unless
 * setTracker has already supplied a tracker, builds one from the analytics_tracker XML
 * configuration. Until both context and tracker are present, the send methods only log a debug
 * line and drop the hit.
 */
package hk.syvano.wesharemobile.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import hk.syvano.wesharemobile.R;

public class AnalyticsManager {

	/**
	 * Only initializeAnalyticsTracker sets this, and isReady needs it non-null, so calling
	 * setTracker alone never enables sending.
	 */
	private static Context context = null;
	
	// The Google App Tracker that tracks this application
	private static Tracker tracker;
	
	/**
	 * This and initializeAnalyticsTracker share the class lock, so the null check and assignment
	 * there cannot interleave with this assignment.
	 */
	public static synchronized void setTracker(Tracker tracker) {
		AnalyticsManager.tracker = tracker;
	}
	
	private static boolean isReady() {
		return (context != null && tracker != null);
	}
	
	public static void sendScreenView(String screenName) {
		if (!isReady()) {
			Log.d("AnalyticsManager", "Screen View NOT recorded " +
					"(analytics disabled or not ready).");
			return;
		}
		
        // The screen name is set on the shared tracker before the hit is built, so the view hit
        // carries it, and it stays set for later hits on that tracker.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
        
        Log.d("AnalyticsManager", "Screen View recorded: " + screenName);
	}
    
	public static void sendEvent(String category, String action, String label, long value) {
		if (!isReady()) {
			Log.d("AnalyticsManager", "Analytics event ignored " +
					"(analytics disabled or not ready).");
			return;
		}

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
		
        Log.d("AnalyticsManager", "Event recorded:");
        Log.d("AnalyticsManager", "\tCategory: " + category);
        Log.d("AnalyticsManager", "\tAction: " + action);
        Log.d("AnalyticsManager", "\tLabel: " + label);
        Log.d("AnalyticsManager", "\tValue: " + value);
	}
    
	public static void sendEvent(String category, String action, String label) {
		// Events sent through this overload carry a value of 0.
		sendEvent(category, action, label, 0);
	}

    /**
     * Get the analytics tracker
     */
    public Tracker getTracker() {
        return tracker;
    }

	public static synchronized void initializeAnalyticsTracker(Context context) {
		AnalyticsManager.context = context;
        
        // Build and configure the GoogleAnalytics tracker
        if (AnalyticsManager.tracker == null) {
        	AnalyticsManager.tracker = GoogleAnalytics
        			.getInstance(context)
        			.newTracker(R.xml.analytics_tracker);
        }
	}
}
