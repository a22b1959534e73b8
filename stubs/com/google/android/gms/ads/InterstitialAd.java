// Stand-in for the ad service's full-screen ad: no ad service is reachable, so no ad ever loads
// and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private final String packageName;
	private String adUnitId;

	public InterstitialAd(Context context) {
		packageName = context.getPackageName();
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "request from " + packageName + " for " + adUnitId + " at " + request.builtAt + ": no ad service, nothing loaded");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.w("InterstitialAd", "show() for " + adUnitId + ": no ad loaded");
	}
}
