/*
 * Starts the game's activity and connects the ad and social helpers through one CocoEx made in
 * onCreate. The later lifecycle callbacks pass their events to that same object, so onCreate must
 * run before onResume or onActivityResult use m_cocoEx.
 */
package com.dalreto.games.fingervsfork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.plugin.cocoex.CocoEx;

/** The game's activity: creates CocoEx, which the native game reaches through CocoExJNI. */
public class MainActivity extends Activity {
	static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
	static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000002";
	static final String REVMOB_APP_ID = "000000000000000000000001";
	static final String VUNGLE_APP_ID = "com.dalreto.games.fingervsfork";

	private CocoEx m_cocoEx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_cocoEx = new CocoEx(this);
		// The false flag asks for a bottom banner, which AdsTest checks; debug builds request test
		// ads.
		m_cocoEx.initAdMobBanner(this, ADMOB_BANNER_ID, false, BuildConfig.DEBUG);
		m_cocoEx.initAdmobInitInterstitial(this, ADMOB_INTERSTITIAL_ID, BuildConfig.DEBUG);
		m_cocoEx.initRevMob(this, REVMOB_APP_ID);
		m_cocoEx.initVungle(this, VUNGLE_APP_ID);
		m_cocoEx.initFacebook(this);
		m_cocoEx.initTwitter(this);
		// Reads the intent that started this activity, so a launch from a link carrying
		// request_ids fetches that player's requests.
		m_cocoEx.validateDeepLink();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a RevMob fullscreen has been shown, this is the only place its next one is
		// created.
		m_cocoEx.onResumeRevMob();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login results come back only through this call; without it a login started from here
		// never reaches its callback.
		m_cocoEx.fbSessionOnActivityResult(requestCode, resultCode, data);
	}
}
