package com.facebook;

import org.json.JSONObject;

/** Stand-in for the Facebook SDK's Graph API response: the object asked for, or an error. */
public final class GraphResponse {
	private final JSONObject m_jsonObject;
	private final FacebookException m_error;

	GraphResponse(JSONObject jsonObject, FacebookException error) {
		m_jsonObject = jsonObject;
		m_error = error;
	}

	public JSONObject getJSONObject() {
		return m_jsonObject;
	}

	public FacebookException getError() {
		return m_error;
	}
}
