/*
 * Helpers that start the game as the launcher does and play it on the test thread. Taps are sent
 * as touch events, frames are plain Game.calc calls, and round joins them into one full round.
 */
package com.hz.game.penguin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hz.game.penguin.pay.paypal.AdFree;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts the game as the launcher does and plays it with taps and frames.
 */
class Play {
	/**
	 * Starts the manifest's launcher activity in a new process state: no purchase made.
	 */
	static GameActivity launch() throws Exception {
		// AdFree caches its answer in static fields, which outlive a single test; clearing both
		// makes every launch start unchecked and unpaid.
		ReflectionHelpers.setStaticField(AdFree.class, "_isChecked", false);
		ReflectionHelpers.setStaticField(AdFree.class, "_isAdFree", false);
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the launcher activity from the manifest, so the cast below fails if that
		// activity is not a GameActivity.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (GameActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	static Game game(GameActivity activity) {
		// Reads the activity's private _game field by reflection.
		return ReflectionHelpers.getField(activity, "_game");
	}

	static void tap(GameActivity activity) {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent; no ACTION_UP follows it.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 200, 0));
	}

	static void frames(GameActivity activity, int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			game(activity).calc();
		}
	}

	/**
	 * Taps to start, taps again after swingFrame frames (none when negative), runs the round out
	 * and lets the game-over panel reveal itself. Returns the score text shown.
	 */
	static String round(GameActivity activity, int swingFrame) throws InterruptedException {
		tap(activity);
		if (swingFrame >= 0) {
			frames(activity, swingFrame);
			tap(activity);
		}
		frames(activity, 300);
		// Moves the main looper's clock on five seconds, so that posted and delayed work, such as
		// revealing the game-over panel, runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return ((TextView) activity.findViewById(R.id.score)).getText().toString();
	}

	static int score(GameActivity activity) {
		String text = ((TextView) activity.findViewById(R.id.score)).getText().toString();
		// Takes the text after the last space, so "Score: 42" gives 42.
		return Integer.parseInt(text.substring(text.lastIndexOf(' ') + 1));
	}
}
