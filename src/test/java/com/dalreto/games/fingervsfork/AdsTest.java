/*
 * Drives the ad helpers as the native game does, through CocoExJNI calls from a background thread.
 * It checks where the banner sits and whether it shows. It also checks that each fullscreen ad,
 * which appears as a dialog here, is spent by one show and becomes ready again only after a close
 * or a resume.
 */
package com.dalreto.games.fingervsfork;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.plugin.cocoex.CocoEx;
import com.plugin.cocoex.CocoExJNI;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameTest {
	@Test
	public void bannerSitsAtTheBottomAndShowsOrHides() throws Exception {
		AdView banner = CocoEx.getInstance(activity).getAdMobBanner();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// showAdView and showAdmobBanner are both expected to toggle the same banner.
		fromGame(() -> CocoExJNI.showAdView(false));
		assertEquals(View.GONE, banner.getVisibility());
		fromGame(() -> CocoExJNI.showAdmobBanner(true));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsOnceAndTheNextLoadsOnClose() throws Exception {
		// The first show spends the loaded ad, so readiness drops and the second show does
		// nothing: one dialog in all.
		fromGame(CocoExJNI::showAdmobInterstitialAd);
		assertFalse(askGame(CocoExJNI::isAdmobInterstitialReady));
		fromGame(CocoExJNI::showAdmobInterstitialAd);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Interstitial ad", shownTitle());
		// Closing the ad fires onAdClosed, and the reload there makes the interstitial ready
		// again.
		press(BUTTON_POSITIVE);
		assertTrue(askGame(CocoExJNI::isAdmobInterstitialReady));
	}

	@Test
	public void revMobShowsOnceThenLoadsAgainOnResume() throws Exception {
		fromGame(CocoExJNI::showRevMobFullScreen);
		// A second show before any resume is expected to open no new dialog.
		fromGame(CocoExJNI::showRevMobFullScreen);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Fullscreen ad", shownTitle());
		// Pause and resume run MainActivity.onResume, which has RevMob create a fresh fullscreen
		// after the earlier show, so the next show opens a second dialog.
		controller.pause().resume();
		fromGame(CocoExJNI::showRevMobFullScreen);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void vunglePlaysAndCachesTheNextOnClose() throws Exception {
		// getVungle is expected to return the SDK's shared instance.
		assertSame(VunglePub.getInstance(), CocoEx.getInstance(activity).getVungle());
		fromGame(CocoExJNI::showVungleAd);
		assertEquals("Video ad", shownTitle());
		assertFalse(askGame(CocoExJNI::isVungleAdReady));
		// Closing the video is expected to load the next one.
		press(BUTTON_POSITIVE);
		assertTrue(askGame(CocoExJNI::isVungleAdReady));
	}
}
