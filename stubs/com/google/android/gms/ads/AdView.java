// Stand-in for the ad service's banner view: an empty View that layouts can hold. No ad service
// is reachable, so loadAd only logs the request and the banner stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner request at " + request.builtAt + ": no ad service, nothing loaded");
	}
}
