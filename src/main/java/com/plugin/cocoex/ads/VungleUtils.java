package com.plugin.cocoex.ads;

import android.app.Activity;

import com.vungle.publisher.VunglePub;

/** Vungle video ads. Before init, no ad is ready and a show does nothing. */
public class VungleUtils {
	private static final VungleUtils INSTANCE = new VungleUtils();
	private VunglePub m_vunglePub = null;

	public static VungleUtils getInstance() {
		return INSTANCE;
	}

	public void init(Activity pCtx, String pAppId) {
		m_vunglePub = VunglePub.getInstance();
		m_vunglePub.init(pCtx, pAppId);
	}

	public VunglePub getVungle() {
		return m_vunglePub;
	}

	public boolean isAdReady() {
		return m_vunglePub != null && m_vunglePub.isAdPlayable();
	}

	public void showAd() {
		if (isAdReady()) {
			m_vunglePub.playAd();
		}
	}
}
