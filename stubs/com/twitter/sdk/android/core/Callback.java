package com.twitter.sdk.android.core;

/** Stand-in for the Twitter SDK's callback of a sign-in or an API call. */
public abstract class Callback<T> {
	public abstract void success(T result);

	public abstract void failure(TwitterException exception);
}
