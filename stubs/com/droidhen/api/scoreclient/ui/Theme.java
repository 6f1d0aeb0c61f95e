// Stand-in for the score client library: the colours of its screens.
package com.droidhen.api.scoreclient.ui;

public class Theme {
	public final int backgroundColor;
	public final int separatorColor;

	public Theme(int backgroundColor, int separatorColor) {
		this.backgroundColor = backgroundColor;
		this.separatorColor = separatorColor;
	}
}
