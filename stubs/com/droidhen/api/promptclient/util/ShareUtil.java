// Stand-in for the prompt client library's sharing: sends the text through the system's chooser.
package com.droidhen.api.promptclient.util;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {
	public static void share(Activity activity, String text, String chooserTitle) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
