package com.facebook.login;

/** Stand-in for the Facebook SDK's login result; the token it brings is the current one. */
public final class LoginResult {
	LoginResult() {
	}
}
