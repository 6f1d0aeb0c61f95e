/*
 * Places banner ads for the score and "more" screens. Both interface callbacks hand their
 * container to one helper, which builds a banner AdView, centres it horizontally, adds it and
 * loads a request. A static entry point instead loads an AdView that is already in an activity's
 * layout. Every request carries the shared KEYWORDS set with testing off.
 */
package com.hz.game.penguin.global;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.droidhen.api.promptclient.more.AdInMore;
import com.droidhen.api.scoreclient.AdInScore;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.hz.game.penguin.R;

import java.util.HashSet;
import java.util.Set;

public class AdController implements AdInScore, AdInMore{
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	private static final long serialVersionUID = 1L;
    public static final Set<String> KEYWORDS = new HashSet<String>();
    /**
     * Single shared instance handed to callers that expect AdInScore or AdInMore; the class holds
     * no per-instance state.
     */
    public static final AdController INSTANCE = new AdController();
    
	static{
		KEYWORDS.add("sport");
	}
    
	@Override
	public void showAdInMore(Activity activity, LinearLayout viewGroupAd) {
		showAdInLayout(activity, viewGroupAd);
	}

	@Override
	public void showAdInScore(Activity activity, LinearLayout viewGroupAd) {
		showAdInLayout(activity, viewGroupAd);
	}
	
	private void showAdInLayout(Activity activity, LinearLayout viewGroupAd) {
		AdView adView = new AdView(activity, AdSize.BANNER, AD_UNIT_ID);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        viewGroupAd.setGravity(Gravity.CENTER_HORIZONTAL);

        viewGroupAd.addView(adView, params);
        loadAd(adView);
	}
    
    
    public static void loadAd(Activity activity){
        // The activity's layout must hold an AdView with id ad_area, because the cast fails on any
        // other view type.
        AdView adview = (AdView)activity.findViewById(R.id.ad_area);
        loadAd(adview);
    }
    
    private static void loadAd(AdView adView){
        adView.setVisibility(View.VISIBLE);
        AdRequest r = new AdRequest();
        r.setTesting(false);
        r.setKeywords(KEYWORDS);
        adView.loadAd(r);
    }
}
