// Stand-in for the analytics service's tracker: send() logs the hit with the screen name set on
// the tracker; there is no server.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	static final String TAG = "Analytics";
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> fields = new TreeMap<String, String>(hit);
		fields.put("&tid", trackingId);
		fields.put("&cd", screenName);
		Log.i(TAG, "hit " + fields);
	}
}
