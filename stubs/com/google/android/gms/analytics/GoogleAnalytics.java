// Stand-in for the analytics service's entry point: the service can't be had here, so trackers
// log their hits instead of sending them to a server.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics(context.getApplicationContext());
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** A tracker configured by an XML resource: its string ga_trackingId is the tracking id. */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		XmlResourceParser config = context.getResources().getXml(configResId);
		try {
			while (config.next() != XmlPullParser.END_DOCUMENT) {
				if (config.getEventType() == XmlPullParser.START_TAG
						&& "ga_trackingId".equals(config.getAttributeValue(null, "name"))) {
					trackingId = config.nextText();
				}
			}
		} catch (Exception e) {
			Log.w(Tracker.TAG, "unreadable tracker configuration " + configResId, e);
		} finally {
			config.close();
		}
		return new Tracker(trackingId);
	}

	public void reportActivityStart(Activity activity) {
		Log.i(Tracker.TAG, "start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i(Tracker.TAG, "stop " + activity.getClass().getSimpleName());
	}
}
