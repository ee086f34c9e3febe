/*
 * Keeps one helper per activity for Facebook login, the player's profile and app requests. A login
 * reports through m_callbackManager, so the activity must pass its results to
 * sessionOnActivityResult; a successful login then fetches the profile. Every Graph call goes
 * through requestGraph, which hands on only error-free responses and otherwise raises the optional
 * alert. Profile fields collect in m_profileData and app requests in m_responseData, keyed by
 * request id. The post, invite and game-request dialogs take their content directly from the
 * caller.
 */
package com.plugin.cocoex.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.plugin.cocoex.CocoEx;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Facebook login, profile, posts, invites and game requests. Errors that the SDK reports show an
 * alert only while enableErrorAlert is on; it starts off.
 */
public class FacebookUtils {
	private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "user_friends");
	/**
	 * These names serve both as the fields query and as the keys of m_profileData; a field the
	 * response lacks is still stored through optString, so a successful fetch fills all four keys.
	 */
	private static final String[] PROFILE_FIELDS = { "id", "name", "first_name", "last_name" };
	private static FacebookUtils INSTANCE = null;
	private final Activity m_ctx;
	private final CallbackManager m_callbackManager = CallbackManager.Factory.create();
	private final HashMap<String, String> m_profileData = new HashMap<String, String>();
	/**
	 * Linked, so getResponseDataString lists requests in the order they were fetched; an id
	 * fetched twice keeps its first position but holds the later object.
	 */
	private final LinkedHashMap<String, JSONObject> m_responseData = new LinkedHashMap<String, JSONObject>();
	private boolean m_isErrorAlert = false;

	private FacebookUtils(Activity pCtx) {
		m_ctx = pCtx;
		// The login callback is registered per instance on this instance's own callback manager,
		// which sees only the results passed to sessionOnActivityResult.
		LoginManager.getInstance().registerCallback(m_callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				// A fresh login refreshes the stored profile at once.
				validateProfileData();
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
				showError(error.getMessage());
			}
		});
	}

	/** Made anew for another activity. */
	public static FacebookUtils getInstance(Activity pCtx) {
		// The activity is compared by identity, so a recreated activity gets a new instance with
		// an empty profile, an empty request list and its own login callback.
		if (INSTANCE == null || INSTANCE.m_ctx != pCtx) {
			INSTANCE = new FacebookUtils(pCtx);
		}

		return INSTANCE;
	}

	private void showError(String pMessage) {
		if (m_isErrorAlert) {
			CocoEx.getInstance(m_ctx).showAlert("Facebook", pMessage);
		}
	}

	public void enableErrorAlert(boolean isEnableAlert) {
		m_isErrorAlert = isEnableAlert;
	}

	public void sessionOnActivityResult(int requestCode, int resultCode, Intent data) {
		m_callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void login() {
		LoginManager.getInstance().logInWithReadPermissions(m_ctx, READ_PERMISSIONS);
	}

	public boolean isLogin() {
		return AccessToken.getCurrentAccessToken() != null;
	}

	private void requestGraph(String pGraphPath, final GraphRequest.Callback pCallback) {
		// The token is read at call time; on an error pCallback never runs, so the stored profile
		// or requests stay as they were.
		GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), pGraphPath, response -> {
			if (response.getError() != null) {
				showError(response.getError().getMessage());
			} else {
				pCallback.onCompleted(response);
			}
		}).executeAsync();
	}

	public void validateProfileData() {
		// For example, this requests me?fields=id,name,first_name,last_name.
		requestGraph("me?fields=" + TextUtils.join(",", PROFILE_FIELDS), response -> {
			for (String field : PROFILE_FIELDS) {
				m_profileData.put(field, response.getJSONObject().optString(field));
			}
		});
	}

	/** A copy, since the native game reads it on its own thread. */
	public HashMap<String, String> getProfileData() {
		return new HashMap<String, String>(m_profileData);
	}

	public void facebookPost(String pTitle, String pDescription, String pRedirectUrl, String pImageUrl) {
		new ShareDialog(m_ctx).show(new ShareLinkContent(pTitle, pDescription, Uri.parse(pRedirectUrl), Uri.parse(pImageUrl)));
	}

	public void sendInviteViaSDK(String pAppLinkUrl) {
		new AppInviteDialog(m_ctx).show(new AppInviteContent(pAppLinkUrl));
	}

	public void sendObject(String friendIds, String pTitle, String pMessage, String pObjectID) {
		new GameRequestDialog(m_ctx).show(new GameRequestContent(friendIds, pTitle, pMessage, pObjectID));
	}

	public void fetchPlayersInfo() {
		requestGraph("me/apprequests", response -> {
			JSONArray requests = response.getJSONObject().optJSONArray("data");

			// A response without a data array adds nothing, and existing entries stay; only
			// removeResponseDataByRequestID and clearResponseData drop them.
			for (int i = 0; requests != null && i < requests.length(); i++) {
				JSONObject request = requests.optJSONObject(i);
				m_responseData.put(request.optString("id"), request);
			}
		});
	}

	public String getResponseDataString() {
		// After r1 and r2 are fetched and r1 is removed, this gives a one-element array holding
		// r2's object.
		return new JSONArray(m_responseData.values()).toString();
	}

	public void removeResponseDataByRequestID(String reqID) {
		m_responseData.remove(reqID);
	}

	public void clearResponseData() {
		m_responseData.clear();
	}

	/** An activity opened from a Facebook link with request_ids fetches the player's requests. */
	public void validateDeepLink() {
		Uri link = m_ctx.getIntent().getData();

		// Only the presence of request_ids is checked; the ids themselves are not read, and all of
		// the player's requests are fetched.
		if (link != null && link.getQueryParameter("request_ids") != null) {
			fetchPlayersInfo();
		}
	}
}
