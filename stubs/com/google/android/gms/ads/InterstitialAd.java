// Stand-in for the ad SDK's full-screen ad: no ad network answers here, so no ad loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Fixed false, unlike the SDK once an ad loads.
		return false;
	}

	public void show() {
	}
}
