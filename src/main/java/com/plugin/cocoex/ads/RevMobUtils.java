package com.plugin.cocoex.ads;

import android.app.Activity;

import com.revmob.RevMob;
import com.revmob.RevMobFullscreen;

/**
 * RevMob fullscreen ads: one is loaded at init, and the next once the activity resumes after it
 * was shown. Before init, a show does nothing.
 */
public class RevMobUtils {
	private static final RevMobUtils INSTANCE = new RevMobUtils();
	private RevMob m_revMob = null;
	private RevMobFullscreen m_fullscreen = null;
	private boolean m_isShown = false;

	public static RevMobUtils getInstance() {
		return INSTANCE;
	}

	public void init(Activity pCtx, String pAppId) {
		m_revMob = RevMob.start(pCtx, pAppId);
		m_fullscreen = m_revMob.createFullscreen();
		m_isShown = false;
	}

	public void showFullScreen() {
		if (m_fullscreen != null) {
			m_fullscreen.show();
			m_isShown = true;
		}
	}

	public void onResume() {
		if (m_isShown) {
			m_fullscreen = m_revMob.createFullscreen();
			m_isShown = false;
		}
	}
}
