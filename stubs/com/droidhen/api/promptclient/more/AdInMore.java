// Stand-in for the prompt client library (not served by any registry): the hook through which the
// game shows an ad on the "more games" screen.
package com.droidhen.api.promptclient.more;

import android.app.Activity;
import android.widget.LinearLayout;

public interface AdInMore {
	void showAdInMore(Activity activity, LinearLayout viewGroupAd);
}
