package com.vungle.publisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Vungle's publisher SDK: caches one video on the main thread, plays it as a plain
 * dialog and caches the next once that closes.
 */
public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();
	private Activity m_activity = null;
	private String m_appId = null;
	private boolean m_isAdPlayable = false;

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appId) {
		m_activity = activity;
		m_appId = appId;
		cacheAd();
	}

	private void cacheAd() {
		new Handler(Looper.getMainLooper()).post(() -> m_isAdPlayable = true);
	}

	public boolean isAdPlayable() {
		return m_isAdPlayable;
	}

	public void playAd() {
		if (m_isAdPlayable) {
			m_isAdPlayable = false;
			new AlertDialog.Builder(m_activity).setTitle("Video ad").setMessage(m_appId).setPositiveButton("Close", null)
				.setOnDismissListener(dialog -> cacheAd()).show();
		}
	}
}
