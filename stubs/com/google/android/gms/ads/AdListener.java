// Stand-in for the ad SDK's AdListener: no ad loads here, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
