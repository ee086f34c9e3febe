package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the Facebook SDK's Graph API request. It answers, on the main thread, from an
 * in-memory graph that only putGraphObject fills (a test's or a run's own call), and answers an
 * error for a path the graph does not hold. A query after '?' is ignored.
 */
public class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private static final HashMap<String, JSONObject> GRAPH = new HashMap<String, JSONObject>();
	private final String m_graphPath;
	private final Callback m_callback;

	private GraphRequest(String graphPath, Callback callback) {
		m_graphPath = graphPath.split("\\?")[0];
		m_callback = callback;
	}

	public static void putGraphObject(String graphPath, JSONObject object) {
		GRAPH.put(graphPath, object);
	}

	public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
		return new GraphRequest(graphPath, callback);
	}

	public void executeAsync() {
		final JSONObject object = GRAPH.get(m_graphPath);

		new Handler(Looper.getMainLooper()).post(() -> m_callback.onCompleted(object != null ? new GraphResponse(object, null)
				: new GraphResponse(null, new FacebookException("Unknown path: " + m_graphPath))));
	}
}
