/*
 * Robolectric shadows that replace the ad SDK's InterstitialAd and AdView methods and record each
 * call in static fields, which tests then read. Because the fields are static, every instance
 * writes to the same slots and the values outlive a test, so each test class clears them in its
 * @Before. The one input is loaded, which a test sets to choose what isLoaded reports.
 */
package com.fenletix.welppeper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** Test shadows that record what the app asks of the ad SDK's stand-in. */
public class AdShadows {

	@Implements(InterstitialAd.class)
	public static class Interstitial {
		static String unitId;
		static AdRequest request;
		static AdListener listener;
		static boolean shown;
		static boolean loaded;

		@Implementation
		protected void setAdUnitId(String adUnitId) { unitId = adUnitId; }

		@Implementation
		protected void loadAd(AdRequest adRequest) { request = adRequest; }

		@Implementation
		protected void setAdListener(AdListener adListener) { listener = adListener; }

		@Implementation
		protected boolean isLoaded() { return loaded; }

		@Implementation
		protected void show() { shown = true; }
	}

	@Implements(AdView.class)
	public static class Banner extends ShadowView {
		static AdRequest request;

		@Implementation
		protected void loadAd(AdRequest adRequest) { request = adRequest; }
	}
}
