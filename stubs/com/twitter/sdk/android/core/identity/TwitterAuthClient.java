package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

/** Stand-in for the Twitter SDK's sign-in: completes at once with a new session, made the active one. */
public class TwitterAuthClient {
	public void authorize(Activity activity, Callback<TwitterSession> callback) {
		TwitterSession session = new TwitterSession();
		TwitterCore.getInstance().setActiveSession(session);
		callback.success(session);
	}
}
