package com.facebook;

import java.util.Collection;

/** Stand-in for the Facebook SDK's access token: the permissions granted, and the current token. */
public final class AccessToken {
	private static AccessToken s_current = null;
	public final Collection<String> permissions;

	public AccessToken(Collection<String> permissions) {
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return s_current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		s_current = accessToken;
	}
}
