package com.facebook.share.model;

/** Stand-in for the Facebook SDK's game request; its text is what the request dialog shows. */
public final class GameRequestContent {
	private final String m_text;

	public GameRequestContent(String to, String title, String message, String objectId) {
		m_text = title + "\n" + message + "\nTo: " + to + "\nObject: " + objectId;
	}

	@Override
	public String toString() {
		return m_text;
	}
}
