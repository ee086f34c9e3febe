package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login: a login completes at once, with a token for the asked
 * permissions, and reports through the callback manager as an activity result.
 */
public class LoginManager {
	public static final int REQUEST_CODE = 64206;
	private static final LoginManager INSTANCE = new LoginManager();
	private CallbackManager m_callbackManager = null;
	private Collection<String> m_permissions = new ArrayList<String>();

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		m_callbackManager = callbackManager;
		callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
			if (resultCode == Activity.RESULT_OK) {
				AccessToken.setCurrentAccessToken(new AccessToken(m_permissions));
				callback.onSuccess(new LoginResult());
			} else {
				callback.onCancel();
			}
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		m_permissions = permissions;
		m_callbackManager.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null);
	}
}
