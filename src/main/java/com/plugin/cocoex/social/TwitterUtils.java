/*
 * Signs in and posts tweets through the Twitter SDK from one process-wide helper. initialize
 * stores the activity and the auth client that login and a signed-out sendTweet need. logout ends
 * the SDK's session, so the next tweet authorises again. Every SDK callback is a LogCallback, so
 * failures are only logged under TAG and never reach the caller.
 */
package com.plugin.cocoex.social;

import android.app.Activity;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.services.StatusesService;

/** Twitter sign-in and tweets; a session the SDK already holds is kept. */
public class TwitterUtils {
	private static final String TAG = "TwitterUtils";
	private static final TwitterUtils INSTANCE = new TwitterUtils();
	private Activity m_ctx = null;
	private TwitterAuthClient m_authClient = null;

	/** Logs a failure; a success needs nothing more unless overridden. */
	private static class LogCallback<T> extends Callback<T> {
		@Override
		public void success(T result) {
		}

		@Override
		public void failure(TwitterException exception) {
			Log.e(TAG, exception.getMessage());
		}
	}

	public static TwitterUtils getInstance() {
		return INSTANCE;
	}

	public void initialize(Activity pCtx) {
		m_ctx = pCtx;
		m_authClient = new TwitterAuthClient();
	}

	public void login() {
		m_authClient.authorize(m_ctx, new LogCallback<TwitterSession>());
	}

	public void logout() {
		TwitterCore.getInstance().logOut();
	}

	/** With nobody signed in, signs in first and posts once that succeeds. */
	public void sendTweet(final String pMessage) {
		TwitterSession session = TwitterCore.getInstance().getActiveSession();

		if (session != null) {
			post(session, pMessage);
		} else {
			// The message is captured, so the post goes out from the sign-in callback; if sign-in
			// fails, it is only logged and the tweet is dropped.
			m_authClient.authorize(m_ctx, new LogCallback<TwitterSession>() {
				@Override
				public void success(TwitterSession result) {
					post(result, pMessage);
				}
			});
		}
	}

	private void post(TwitterSession pSession, String pMessage) {
		// The posted status is ignored; only a failure leaves a trace, in the log.
		new StatusesService(pSession).update(pMessage, new LogCallback<String>());
	}
}
