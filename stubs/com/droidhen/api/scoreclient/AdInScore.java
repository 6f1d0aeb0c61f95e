// Stand-in for the score client library (not served by any registry): the hook through which the
// game shows an ad on the score screens.
package com.droidhen.api.scoreclient;

import android.app.Activity;
import android.widget.LinearLayout;

public interface AdInScore {
	void showAdInScore(Activity activity, LinearLayout viewGroupAd);
}
