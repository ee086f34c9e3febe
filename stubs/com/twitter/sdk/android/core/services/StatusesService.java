package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Twitter SDK's statuses API: a post with a session joins TIMELINE, one without fails. */
public class StatusesService {
	public static final List<String> TIMELINE = new ArrayList<String>();
	private final TwitterSession m_session;

	public StatusesService(TwitterSession session) {
		m_session = session;
	}

	public void update(String status, Callback<String> callback) {
		if (m_session == null) {
			callback.failure(new TwitterException("Not signed in"));
		} else {
			TIMELINE.add(status);
			callback.success(status);
		}
	}
}
