// Stand-in for the score client library: its settings, the player's name and the score lists,
// kept in this app's preferences so that they last across runs.
package com.droidhen.api.scoreclient.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreClientManager {
	/** The scores played on this device. */
	public static final String LOCAL = "local_";
	/** The scores handed to the score server, which here is a stand-in on this machine. */
	public static final String SUBMITTED = "submitted_";
	private static final String USER_NAME = "user_name";

	private SharedPreferences _prefs;
	private String[] _modes = { "default" };
	private int _localScoreListSize = 10;
	private Theme _theme = new Theme(Color.BLACK, Color.WHITE);

	ScoreClientManager(Context context) {
		_prefs = context.getSharedPreferences("scoreclient", Context.MODE_PRIVATE);
	}

	public void setModes(String[] modes) {
		_modes = modes;
	}

	public void setLocalScoreListSize(int size) {
		_localScoreListSize = size;
	}

	public void setTheme(Theme theme) {
		_theme = theme;
	}

	public Theme getTheme() {
		return _theme;
	}

	public String getUserName() {
		return _prefs.getString(USER_NAME, null);
	}

	public void setUserName(String name) {
		_prefs.edit().putString(USER_NAME, name).commit();
	}

	/**
	 * Entries read "score<TAB>name", best first.
	 */
	public List<String> getScores(String list, int mode) {
		String scores = _prefs.getString(list + _modes[mode], "");
		List<String> entries = new ArrayList<String>();
		if (scores.length() > 0) {
			entries.addAll(Arrays.asList(scores.split("\n")));
		}
		return entries;
	}

	/**
	 * Puts the score after those at least as good, and keeps the list at the local list size.
	 */
	public void addScore(String list, int mode, String name, long score) {
		List<String> entries = getScores(list, mode);
		int i = 0;
		while (i < entries.size()
				&& Long.parseLong(entries.get(i).split("\t")[0]) >= score) {
			i++;
		}
		entries.add(i, score + "\t" + name);
		while (entries.size() > _localScoreListSize) {
			entries.remove(entries.size() - 1);
		}
		_prefs.edit().putString(list + _modes[mode], TextUtils.join("\n", entries))
				.commit();
	}
}
