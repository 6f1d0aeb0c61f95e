/*
 * Starts a mail to Constants.TS_EMAIL, with the app's label as both the subject and the chooser
 * title.
 */
package com.hz.game.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hz.game.penguin.global.Constants;

public class FeedbackUtil {
	/**
	 * Opens a mail to the support address, through a chooser so that a device without a mail app
	 * keeps the game open.
	 */
	public static void feedback(Activity activity) {
		// ACTION_SENDTO with a mailto URI matches mail apps only.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
				+ Constants.TS_EMAIL));
		CharSequence appName = activity.getApplicationInfo().loadLabel(
				activity.getPackageManager());
		intent.putExtra(Intent.EXTRA_SUBJECT, appName);
		activity.startActivity(Intent.createChooser(intent, appName));
	}
}
