/*
 * Keeps one static Typeface, set by init, which setFont applies to a Paint or to every TextView
 * under an activity's window.
 */
package com.hz.game.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the game's font, loaded once from the assets, and puts it on paints and text views.
 */
public class CustomizeFontMgr {
	private static Typeface _typeface;

	public static void init(Context context, String assetPath) {
		// Until init runs, _typeface is null, and setFont passes that null on.
		_typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
	}

	public static void setFont(Paint paint) {
		paint.setTypeface(_typeface);
	}

	public static void setFont(Activity activity) {
		setFont(activity.getWindow().getDecorView());
	}

	private static void setFont(View view) {
		// Buttons and EditTexts are TextViews, so they take the font too; the walk does not go
		// inside a TextView.
		if (view instanceof TextView) {
			((TextView) view).setTypeface(_typeface);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setFont(group.getChildAt(i));
			}
		}
	}
}
