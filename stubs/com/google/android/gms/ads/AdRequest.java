// Stand-in for the ad service's AdRequest: the service can't be had here, so a request only
// carries the time it was built; no ad is ever fetched with it.
package com.google.android.gms.ads;

public class AdRequest {
	final long builtAt;

	private AdRequest(long builtAt) {
		this.builtAt = builtAt;
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest(System.currentTimeMillis());
		}
	}
}
