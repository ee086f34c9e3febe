package com.twitter.sdk.android.core;

/** Stand-in for the Twitter SDK's core: holds the signed-in session, which lives on until logOut. */
public class TwitterCore {
	private static final TwitterCore INSTANCE = new TwitterCore();
	private TwitterSession m_activeSession = null;

	public static TwitterCore getInstance() {
		return INSTANCE;
	}

	public TwitterSession getActiveSession() {
		return m_activeSession;
	}

	public void setActiveSession(TwitterSession session) {
		m_activeSession = session;
	}

	public void logOut() {
		m_activeSession = null;
	}
}
