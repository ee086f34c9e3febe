/*
 * Checks tweeting through CocoExJNI. Every test starts signed out with an empty timeline, so a
 * tweet has to sign in before it can post, and a tweet made before Twitter is set up posts
 * nothing.
 */
package com.dalreto.games.fingervsfork;

import static org.junit.Assert.*;

import com.plugin.cocoex.CocoEx;
import com.plugin.cocoex.CocoExJNI;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.services.StatusesService;

import org.junit.Before;
import org.junit.Test;

public class TwitterTest extends GameTest {
	@Before
	public void signOut() {
		TwitterCore.getInstance().logOut();
		// TIMELINE collects posted statuses across tests, so clearing it makes index 0 this test's
		// tweet.
		StatusesService.TIMELINE.clear();
	}

	@Test
	public void tweetSignsInFirstAndPosts() throws Exception {
		fromGame(() -> CocoExJNI.sendTweet("Beat level 3"));
		assertNotNull(TwitterCore.getInstance().getActiveSession());
		assertEquals("Beat level 3", StatusesService.TIMELINE.get(0));
	}

	@Test
	public void tweetAfterLogoutSignsInAgain() throws Exception {
		CocoEx coco = CocoEx.getInstance(activity);
		coco.twitterLogin();
		TwitterSession first = TwitterCore.getInstance().getActiveSession();
		// After logout, sendTweet finds no session and authorises again, which yields a new
		// session.
		coco.twitterLogout();
		fromGame(() -> CocoExJNI.sendTweet("Again"));
		assertNotSame(first, TwitterCore.getInstance().getActiveSession());
		assertEquals("Again", StatusesService.TIMELINE.get(0));
	}

	@Test
	public void tweetBeforeInitTwitterDoesNothing() throws Exception {
		// This CocoEx skips initTwitter, so the tweet is expected to be lost.
		new CocoEx(activity);
		fromGame(() -> CocoExJNI.sendTweet("Lost"));
		assertTrue(StatusesService.TIMELINE.isEmpty());
	}
}
