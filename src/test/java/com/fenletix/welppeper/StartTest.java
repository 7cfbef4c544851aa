/*
 * Launches the app through the package manager's launch intent, checks that the splash asks for an
 * interstitial ad, and times the hand-off to MainActivity on the paused main looper.
 * MainActivityTest reuses the static helpers, so both classes start the app the same way. Shadow
 * state is static, so forgetAdCalls clears it before each test. A test that wants the ad already
 * available sets loaded before idling.
 */
package com.fenletix.welppeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launches the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.Interstitial.class, AdShadows.Banner.class})
public class StartTest {

	static Activity launch(Intent intent) throws Exception {
		// Resolves the activity class from the intent's component, so the intent must be explicit.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, with the intent attached.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Activity launchApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and launch then fails.
		return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void assertFullScreenWithoutTitle(Activity activity) {
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Before
	public void forgetAdCalls() {
		AdShadows.Interstitial.unitId = null;
		AdShadows.Interstitial.request = null;
		AdShadows.Interstitial.listener = null;
		AdShadows.Interstitial.shown = false;
		AdShadows.Interstitial.loaded = false;
	}

	@Test
	public void splashAsksForAnAdAndStartsMainActivityAfterThreeSeconds() throws Exception {
		Activity start = launchApp();
		assertTrue(start instanceof Start);
		assertFullScreenWithoutTitle(start);
		assertEquals(start.getString(R.string.inter_ad_unit_id), AdShadows.Interstitial.unitId);
		assertNotNull(AdShadows.Interstitial.request);

		// At 2500 ms nothing has started and no listener is set; the last 500 ms crosses the
		// three-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(shadowOf(start).peekNextStartedActivity());
		assertNull(AdShadows.Interstitial.listener);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// A listener is registered by the time MainActivity is launched, since no ad was loaded;
		// firing onAdLoaded must then show the ad.
		assertTrue(launch(shadowOf(start).getNextStartedActivity()) instanceof MainActivity);
		AdShadows.Interstitial.listener.onAdLoaded();
		assertTrue(AdShadows.Interstitial.shown);
	}

	@Test
	public void adLoadedDuringTheSplashIsShownWhenItEnds() throws Exception {
		Activity start = launchApp();
		// Set before the delay ends, so isLoaded reports true when the splash finishes and the ad
		// is shown without any listener call.
		AdShadows.Interstitial.loaded = true;

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTrue(launch(shadowOf(start).getNextStartedActivity()) instanceof MainActivity);
		assertTrue(AdShadows.Interstitial.shown);
	}
}
