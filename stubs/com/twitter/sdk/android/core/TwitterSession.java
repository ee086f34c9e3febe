package com.twitter.sdk.android.core;

/** Stand-in for the Twitter SDK's session of a signed-in user. */
public class TwitterSession {
}
