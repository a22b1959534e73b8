// Stand-in for the analytics service's entry point: the service can't be had here, so trackers
// log their hits instead of sending them to a server.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** A tracker configured by an XML resource; the resource id stands for its tracking id. */
	public Tracker newTracker(int configResId) {
		return new Tracker(String.valueOf(configResId));
	}

	public void reportActivityStart(Activity activity) {
		Log.i(Tracker.TAG, "start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i(Tracker.TAG, "stop " + activity.getClass().getSimpleName());
	}
}
