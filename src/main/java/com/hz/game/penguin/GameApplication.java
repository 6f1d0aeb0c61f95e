/*
 * Sets up the score client once per process, before any activity: one mode from _modeTitles, a
 * local list of 15 scores, a blue theme with white separators, and the hint for the username
 * field.
 */
package com.hz.game.penguin;

import android.app.Application;
import android.graphics.Color;

import com.droidhen.api.scoreclient.ui.ScoreClientManager;
import com.droidhen.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.droidhen.api.scoreclient.ui.Theme;
import com.droidhen.api.scoreclient.widget.UsernameEdit;

public class GameApplication extends Application {
	public static final String[] _modeTitles = new String[] { "penguin" };
	public static final String SHARE_FILE = "share.jpg";

	@Override
	public void onCreate() {
		super.onCreate();

		// Set up score client manager.
		ScoreClientManager scm = ScoreClientManagerSingleton.init(this);

		scm.setModes(_modeTitles);
		scm.setLocalScoreListSize(15);

		int backgroundColor = Color.rgb(91, 192, 251);
		int separatorColor = Color.rgb(255, 255, 255);
		Theme theme = new Theme(backgroundColor, separatorColor);
		scm.setTheme(theme);

		UsernameEdit.setInputHint("Tap to input");

	}
}
