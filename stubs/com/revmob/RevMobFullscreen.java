package com.revmob;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for RevMob's fullscreen ad: loads on the main thread and shows once, as a plain dialog. */
public class RevMobFullscreen {
	private final Activity m_activity;
	private final String m_appId;
	private boolean m_isLoaded = false;

	RevMobFullscreen(Activity activity, String appId) {
		m_activity = activity;
		m_appId = appId;
		new Handler(Looper.getMainLooper()).post(() -> m_isLoaded = true);
	}

	public void show() {
		if (m_isLoaded) {
			m_isLoaded = false;
			new AlertDialog.Builder(m_activity).setTitle("Fullscreen ad").setMessage(m_appId).setPositiveButton("Close", null).show();
		}
	}
}
