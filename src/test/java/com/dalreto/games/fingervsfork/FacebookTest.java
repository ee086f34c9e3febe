/*
 * Checks the Facebook helper through CocoExJNI against an in-memory graph that fillGraph sets up
 * before each test. Graph answers are posted to the main looper, which askGame keeps running, so
 * every fetch has finished by the time a test asserts. Login here completes at once and grants the
 * permissions that were asked for.
 */
package com.dalreto.games.fingervsfork;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.plugin.cocoex.CocoEx;
import com.plugin.cocoex.CocoExJNI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class FacebookTest extends GameTest {
	@Before
	public void fillGraph() throws Exception {
		// The current token is static and outlives each activity, so the token from an earlier
		// test is cleared.
		AccessToken.setCurrentAccessToken(null);
		// email is not among the requested profile fields, so profileKeepsTheFourFields expects it
		// to be dropped.
		GraphRequest.putGraphObject("me", new JSONObject("{id:'7',name:'Ann Lee',first_name:'Ann',last_name:'Lee',email:'a@b.c'}"));
		GraphRequest.putGraphObject("me/apprequests", new JSONObject("{data:[{id:'r1'},{id:'r2'}]}"));
	}

	@Test
	public void loginGrantsReadPermissions() throws Exception {
		assertFalse(askGame(CocoExJNI::fbIsLogin));
		fromGame(CocoExJNI::fbLogin);
		assertTrue(askGame(CocoExJNI::fbIsLogin));
		assertTrue(AccessToken.getCurrentAccessToken().permissions.contains("user_friends"));
	}

	@Test
	public void activityResultReachesTheLoginCallback() throws Exception {
		// Passing LoginManager's request code with RESULT_OK through the activity sets a token
		// only if MainActivity forwards the result.
		activity.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, null);
		assertTrue(askGame(CocoExJNI::fbIsLogin));
	}

	@Test
	public void profileKeepsTheFourFields() throws Exception {
		fromGame(CocoExJNI::fbValidateProfileData);
		// The map must be exactly these four entries, with email left out.
		assertEquals(Map.of("id", "7", "name", "Ann Lee", "first_name", "Ann", "last_name", "Lee"), askGame(CocoExJNI::fbGetProfileData));
	}

	@Test
	public void dialogsShowWhatIsPostedOrSent() throws Exception {
		fromGame(() -> CocoExJNI.fbPost("Won", "Level 3", "http://f.x", "http://f.x/a.png"));
		// The shown text is title, description, link and image, one per line.
		assertEquals("Won\nLevel 3\nhttp://f.x\nhttp://f.x/a.png", shownMessage());
		fromGame(() -> CocoExJNI.fbSendInviteViaSDK("http://f.x/app"));
		assertEquals("http://f.x/app", shownMessage());
		fromGame(() -> CocoExJNI.fbSendObject("11,12", "Life", "Have one", "obj9"));
		assertEquals("Life\nHave one\nTo: 11,12\nObject: obj9", shownMessage());
	}

	@Test
	public void requestsAreFetchedRemovedAndCleared() throws Exception {
		fromGame(CocoExJNI::fbFetchPlayersInfo);
		// Both r1 and r2 were fetched; removing r1 leaves only r2.
		fromGame(() -> CocoExJNI.fbRemoveResponseDataByRequestId("r1"));
		JSONArray requests = new JSONArray(askGame(CocoExJNI::fbGetResponseDataString));
		assertEquals(1, requests.length());
		assertEquals("r2", requests.getJSONObject(0).getString("id"));
		fromGame(CocoExJNI::fbClearResponseData);
		assertEquals("[]", askGame(CocoExJNI::fbGetResponseDataString));
	}

	@Test
	public void deepLinkWithRequestIdsFetchesRequests() throws Exception {
		// A second activity started from a link carrying request_ids fetches both requests while
		// it is created.
		Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://f.x/?request_ids=r1,r2"))).setup();
		assertEquals(2, new JSONArray(askGame(CocoExJNI::fbGetResponseDataString)).length());
	}

	@Test
	public void graphErrorAlertsOnlyWhileEnabled() throws Exception {
		// A null object leaves the path unknown, so the Graph call answers with an error; with
		// alerts off, no dialog appears.
		GraphRequest.putGraphObject("me", null);
		fromGame(CocoExJNI::fbValidateProfileData);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		fromGame(() -> CocoExJNI.fbEnableErrorAlert(true));
		fromGame(CocoExJNI::fbValidateProfileData);
		// The fields query is stripped before the lookup, so the error names just me.
		assertEquals("Unknown path: me", shownMessage());
	}

	@Test
	public void beforeInitFacebookNothingIsLoggedIn() throws Exception {
		fromGame(CocoExJNI::fbLogin);
		// A CocoEx made without initFacebook is expected to report no login and a null profile.
		new CocoEx(activity);
		assertFalse(askGame(CocoExJNI::fbIsLogin));
		assertNull(askGame(CocoExJNI::fbGetProfileData));
	}
}
