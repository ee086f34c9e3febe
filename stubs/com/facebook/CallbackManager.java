package com.facebook;

import android.content.Intent;

import java.util.HashMap;

/** Stand-in for the Facebook SDK's callback manager: hands an activity result to the callback for its request code. */
public class CallbackManager {
	public interface Callback {
		void onActivityResult(int resultCode, Intent data);
	}

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	private final HashMap<Integer, Callback> m_callbacks = new HashMap<Integer, Callback>();

	public void registerCallback(int requestCode, Callback callback) {
		m_callbacks.put(requestCode, callback);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Callback callback = m_callbacks.get(requestCode);

		if (callback != null) {
			callback.onActivityResult(resultCode, data);
		}

		return callback != null;
	}
}
