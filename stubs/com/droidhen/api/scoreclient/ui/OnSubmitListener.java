// Stand-in for the score client library: told the player's name once a score is submitted.
package com.droidhen.api.scoreclient.ui;

public interface OnSubmitListener {
	void OnSubmit(String name);
}
