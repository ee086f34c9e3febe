package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the Facebook SDK's link post; its text is what the share dialog shows. */
public final class ShareLinkContent {
	private final String m_text;

	public ShareLinkContent(String title, String description, Uri contentUrl, Uri imageUrl) {
		m_text = title + "\n" + description + "\n" + contentUrl + "\n" + imageUrl;
	}

	@Override
	public String toString() {
		return m_text;
	}
}
