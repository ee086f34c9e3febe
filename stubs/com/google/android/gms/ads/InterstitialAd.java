package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads interstitial: a load completes on the main thread, and a
 * loaded ad shows as a plain dialog whose close is told to the listener.
 */
public class InterstitialAd {
	private final Context m_ctx;
	private String m_adUnitId = null;
	private AdListener m_listener = new AdListener() {};
	private boolean m_isLoaded = false;

	public InterstitialAd(Context context) {
		m_ctx = context;
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			m_isLoaded = true;
			m_listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return m_isLoaded;
	}

	public void show() {
		if (m_isLoaded) {
			m_isLoaded = false;
			new AlertDialog.Builder(m_ctx).setTitle("Interstitial ad").setMessage(m_adUnitId).setPositiveButton("Close", null)
				.setOnDismissListener(dialog -> m_listener.onAdClosed()).show();
		}
	}
}
