package com.facebook.share.model;

/** Stand-in for the Facebook SDK's app invite; its text is what the invite dialog shows. */
public final class AppInviteContent {
	private final String m_applinkUrl;

	public AppInviteContent(String applinkUrl) {
		m_applinkUrl = applinkUrl;
	}

	@Override
	public String toString() {
		return m_applinkUrl;
	}
}
