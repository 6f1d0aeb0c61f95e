// Stand-in for the old Google ads SDK's banner. The ad service is not rebuilt: a loaded ad is a
// plain placeholder that names the request's keywords.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setMinWidth(size.width);
		setMinHeight(size.height);
	}

	/**
	 * Unlike the SDK, which fetches an ad over the network, this shows text.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad" + (request.isTesting() ? " (test)" : "") + ": "
				+ TextUtils.join(", ", request.getKeywords()));
	}
}
