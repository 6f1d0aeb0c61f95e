/*
 * Replaces one activity with another, either at once or when a given button is clicked.
 */
package com.hz.game.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class Redirect {
	public static void clickBtnToReplace(final Activity activity, int id,
			final Class<? extends Activity> target) {
		// The view with that id must be in the current layout; otherwise findViewById returns null
		// and this call throws.
		activity.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				replaceActivity(activity, target);
			}
		});
	}

	/**
	 * Starts a new activity of the target class and finishes this one.
	 */
	public static void replaceActivity(Activity activity,
			Class<? extends Activity> target) {
		activity.startActivity(new Intent(activity, target));
		activity.finish();
	}
}
