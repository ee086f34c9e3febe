/*
 * Wraps one AdMob banner and one interstitial in a process-wide singleton. initBanner lays the
 * banner over the activity's content and starts loading it; showBannerAd afterwards only toggles
 * its visibility. initInterstitial loads an ad and reloads it after each close.
 * isInterstitialReady therefore turns false after a show and true again once the next load
 * finishes.
 */
package com.plugin.cocoex.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob banner and interstitial. Before its init, a show does nothing and the interstitial is not
 * ready.
 */
public class AdmobUtils {
	private static final AdmobUtils INSTANCE = new AdmobUtils();
	private AdView m_bannerAdView = null;
	private InterstitialAd m_interstitialAd = null;

	public static AdmobUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Both ad kinds use this; with isDebug set, the emulator is added as a test device, and
	 * otherwise the request carries no extras.
	 */
	private static AdRequest buildRequest(boolean isDebug) {
		AdRequest.Builder builder = new AdRequest.Builder();

		if (isDebug) {
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		}

		return builder.build();
	}

	public void initBanner(Activity pCtx, String pAdUnitId, boolean isAlignTop, boolean isDebug) {
		m_bannerAdView = new AdView(pCtx);
		m_bannerAdView.setAdUnitId(pAdUnitId);

		// addContentView adds the banner on top of the existing content instead of replacing it;
		// gravity centres it at the top or the bottom.
		pCtx.addContentView(m_bannerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, (isAlignTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL));
		m_bannerAdView.loadAd(buildRequest(isDebug));
	}

	public void showBannerAd(boolean isShow) {
		if (m_bannerAdView != null) {
			// GONE rather than INVISIBLE, so the hidden banner takes up no layout space.
			m_bannerAdView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	public AdView getBannerAdView() {
		return m_bannerAdView;
	}

	public void initInterstitial(Activity pCtx, String pAdUnitId, boolean isDebug) {
		// The same request serves the first load and every reload on close.
		final AdRequest request = buildRequest(isDebug);
		final InterstitialAd interstitialAd = new InterstitialAd(pCtx);

		interstitialAd.setAdUnitId(pAdUnitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A shown interstitial is spent; the next one loads at once.
				interstitialAd.loadAd(request);
			}
		});
		interstitialAd.loadAd(request);
		// The field is assigned last, so isInterstitialReady sees the new ad only after its
		// listener is set and loading has begun.
		m_interstitialAd = interstitialAd;
	}

	public boolean isInterstitialReady() {
		return m_interstitialAd != null && m_interstitialAd.isLoaded();
	}

	public void showInterstitialAd() {
		if (isInterstitialReady()) {
			m_interstitialAd.show();
		}
	}
}
