// Stand-in for the prompt client library's "more games" screen. The promotion service that lists
// the games is not rebuilt: the screen says so and holds the ad layout.
package com.droidhen.api.promptclient.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreHelper {
	public static void showMoreGames(Activity activity, AdInMore adInMore) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText("No promotion service here: no more games to list.");
		layout.addView(text);
		LinearLayout adLayout = new LinearLayout(activity);
		layout.addView(adLayout);
		adInMore.showAdInMore(activity, adLayout);
		new AlertDialog.Builder(activity).setTitle("More games").setView(layout)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
