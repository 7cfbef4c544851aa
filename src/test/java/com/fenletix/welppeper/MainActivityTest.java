/*
 * Drives MainActivity through a real launch: the launcher intent starts the splash, three seconds
 * of main-looper time let the splash start MainActivity, and that started intent is launched in
 * turn. Helpers tap the two image views, send a down/up touch pair, read which drawable resource
 * the bgs background came from, and answer the back-press dialog. The tests then check that the
 * shown wallpaper steps between w1 and w10, which wallpaper gets applied, the store and home
 * intents, and the banner request.
 */
package com.fenletix.welppeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity as the user reaches it: launched, then led on to by the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.Interstitial.class, AdShadows.Banner.class})
public class MainActivityTest {

	private MainActivity main;

	@Before
	public void open() throws Exception {
		// The recorded banner request is static and would otherwise carry over from an earlier
		// test.
		AdShadows.Banner.request = null;
		Activity start = StartTest.launchApp();
		// The splash starts MainActivity only after three seconds of looper time, so idling less
		// would leave no started intent to launch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		main = (MainActivity) StartTest.launch(shadowOf(start).getNextStartedActivity());
	}

	private int shown() {
		// Reads the resource id the background drawable was created from, so tests compare against
		// R.drawable.w1 to w10 rather than pixels.
		return shadowOf(main.findViewById(R.id.bgs).getBackground()).getCreatedFromResId();
	}

	private void tap(int id, int times) {
		for (int i = 0; i < times; i++) main.findViewById(id).performClick();
	}

	private void swipe(float fromX, float toX) {
		// A down at fromX and an up at toX ten milliseconds later on the same row, y 300, so only
		// the horizontal distance and direction vary.
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	private Intent choose(int button) {
		// Each call presses back afresh, so a new dialog appears and getLatestAlertDialog picks
		// that one.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.closing_app), shadowOf(dialog).getTitle());
		assertEquals(main.getString(R.string.ask_app), shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		// Runs the work posted by the click before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void opensFullScreenOnTheFirstWallpaperWithABannerRequest() {
		StartTest.assertFullScreenWithoutTitle(main);
		assertEquals(R.drawable.w1, shown());
		assertNotNull(AdShadows.Banner.request);
	}

	@Test
	public void imageTapsStepToNextAndPrevious() {
		tap(R.id.imageView2, 1);
		assertEquals(R.drawable.w2, shown());
		tap(R.id.imageView1, 1);
		assertEquals(R.drawable.w1, shown());
	}

	@Test
	public void swipesStepLeftwardToNextAndRightwardToPrevious() {
		// 130 to 100 is 30 pixels leftward, which steps to the next wallpaper; the reverse move
		// steps back.
		swipe(130, 100);
		assertEquals(R.drawable.w2, shown());
		swipe(100, 130);
		assertEquals(R.drawable.w1, shown());
	}

	@Test
	public void swipeOfTwentyPixelsOrLessChangesNothing() {
		// A 20-pixel move changes nothing, so a swipe must cover more than 20 pixels to count.
		swipe(120, 100);
		assertEquals(R.drawable.w1, shown());
	}

	@Test
	public void counterStopsAtOneAndTen() {
		// Stepping back from w1 by tap or swipe stays on w1. Nine steps forward reach w10, further
		// steps stay there, and one step back gives w9, so the counter is clamped, not wrapped.
		tap(R.id.imageView1, 1);
		swipe(100, 130);
		assertEquals(R.drawable.w1, shown());
		tap(R.id.imageView2, 9);
		assertEquals(R.drawable.w10, shown());
		tap(R.id.imageView2, 1);
		swipe(130, 100);
		assertEquals(R.drawable.w10, shown());
		tap(R.id.imageView1, 1);
		assertEquals(R.drawable.w9, shown());
	}

	@Test
	public void setWallpaperAppliesTheShownOneWithAToast() {
		// Two steps forward from w1 show w3, so w3 must be the one applied and w1 must not be.
		tap(R.id.imageView2, 2);
		tap(R.id.button1, 1);
		assertEquals(main.getString(R.string.dn_welp), ShadowToast.getTextOfLatestToast());
		WallpaperManager wallpapers = WallpaperManager.getInstance(main);
		assertTrue(wallpapers.hasResourceWallpaper(R.drawable.w3));
		assertFalse(wallpapers.hasResourceWallpaper(R.drawable.w1));
	}

	@Test
	public void moreOpensTheStorePageOfThePkgString() {
		tap(R.id.button2, 1);
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// The More button builds its link from the pkg string resource, while the rating link
		// below uses the fixed package id.
		assertEquals("market://details?id=" + main.getString(R.string.pkg), more.getDataString());
	}

	@Test
	public void backOffersRatingThisAppOrGoingHome() {
		Intent rate = choose(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.fenletix.welppeper", rate.getDataString());
		Intent home = choose(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Going home starts the launcher but does not finish MainActivity.
		assertFalse(main.isFinishing());
	}
}
