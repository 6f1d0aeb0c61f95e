// Stand-in for the score client library: holds the one ScoreClientManager of the process.
package com.droidhen.api.scoreclient.ui;

import android.content.Context;

public class ScoreClientManagerSingleton {
	private static ScoreClientManager _instance;

	public static ScoreClientManager init(Context context) {
		_instance = new ScoreClientManager(context.getApplicationContext());
		return _instance;
	}

	public static ScoreClientManager getInstance() {
		return _instance;
	}
}
