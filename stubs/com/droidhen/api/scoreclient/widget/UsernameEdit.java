// Stand-in for the score client library's name field: the player's name, under which the local
// scores are kept.
package com.droidhen.api.scoreclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.droidhen.api.scoreclient.ui.ScoreClientManager;
import com.droidhen.api.scoreclient.ui.ScoreClientManagerSingleton;

public class UsernameEdit extends EditText {
	private static String _inputHint;

	public UsernameEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setText(ScoreClientManagerSingleton.getInstance().getUserName());
	}

	public static void setInputHint(String hint) {
		_inputHint = hint;
	}

	public static String getInputHint() {
		return _inputHint;
	}

	public void showHint(boolean show) {
		setHint(show ? _inputHint : null);
	}

	public void saveScore(long score, int mode) {
		ScoreClientManagerSingleton.getInstance().addScore(ScoreClientManager.LOCAL,
				mode, getText().toString().trim(), score);
	}

	/**
	 * An empty name is refused.
	 */
	public boolean changeUserName(String name) {
		name = name.trim();
		if (name.length() == 0) {
			return false;
		}
		ScoreClientManagerSingleton.getInstance().setUserName(name);
		setText(name);
		return true;
	}
}
