package com.revmob;

import android.app.Activity;

/** Stand-in for RevMob's SDK: a session for one app id that makes fullscreen ads. */
public class RevMob {
	private final Activity m_activity;
	private final String m_appId;

	private RevMob(Activity activity, String appId) {
		m_activity = activity;
		m_appId = appId;
	}

	public static RevMob start(Activity activity, String appId) {
		return new RevMob(activity, appId);
	}

	public RevMobFullscreen createFullscreen() {
		return new RevMobFullscreen(m_activity, m_appId);
	}
}
