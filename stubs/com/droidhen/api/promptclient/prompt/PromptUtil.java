// Stand-in for the prompt client library's promotion prompts. The promotion service is not
// rebuilt: there is nothing to fetch and nothing to show.
package com.droidhen.api.promptclient.prompt;

import android.app.Activity;

import com.droidhen.api.promptclient.util.ShareMsgType;

public class PromptUtil {
	public static void fetch(Activity activity) {
	}

	public static void show(Activity activity, boolean afterGame, ShareMsgType type,
			String message, String url, String imagePath) {
	}
}
