// Stand-in for the score client library's submission. The score server is a game's server and is
// not rebuilt: this machine keeps what is submitted in the manager's SUBMITTED list.
package com.droidhen.api.scoreclient.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.droidhen.api.scoreclient.widget.UsernameEdit;

public class HighScoresHelper {
	/** The activity builds this dialog with createInputNameDialog. */
	public static final int DIALOG_INPUT_NAME = 1111;

	private static int _mode;
	private static long _score;
	private static OnSubmitListener _listener;

	/**
	 * Without a name, the stored one is taken; without either, the activity's name dialog asks.
	 */
	public static void submitHighScore(Activity activity, String name, int mode,
			long score, OnSubmitListener listener) {
		_mode = mode;
		_score = score;
		_listener = listener;
		if (name == null) {
			name = ScoreClientManagerSingleton.getInstance().getUserName();
		}
		if (name == null) {
			activity.showDialog(DIALOG_INPUT_NAME);
		} else {
			submit(name);
		}
	}

	private static void submit(String name) {
		ScoreClientManagerSingleton.getInstance().addScore(
				ScoreClientManager.SUBMITTED, _mode, name, _score);
		_listener.OnSubmit(name);
	}

	public static Dialog createInputNameDialog(Activity activity, String name) {
		Theme theme = ScoreClientManagerSingleton.getInstance().getTheme();
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(theme.backgroundColor);
		View separator = new View(activity);
		separator.setBackgroundColor(theme.separatorColor);
		layout.addView(separator, LinearLayout.LayoutParams.MATCH_PARENT, 2);
		final EditText nameEdit = new EditText(activity);
		nameEdit.setSingleLine();
		nameEdit.setHint(UsernameEdit.getInputHint());
		nameEdit.setText(name);
		layout.addView(nameEdit);
		return new AlertDialog.Builder(activity).setTitle("Your name").setView(layout)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						submit(nameEdit.getText().toString().trim());
					}
				}).create();
	}
}
