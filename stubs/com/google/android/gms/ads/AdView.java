package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads banner: a plain view that shows a word once its ad has loaded. */
public class AdView extends TextView {
	private String m_adUnitId = null;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void loadAd(final AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> setText((request.m_isTest ? "Test ad " : "Ad ") + m_adUnitId));
	}
}
