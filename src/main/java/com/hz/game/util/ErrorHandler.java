/*
 * register installs this as the process-wide default handler, wrapping whatever default was set
 * before, so the earlier behaviour still runs after the log. Each call to register adds one more
 * layer.
 */
package com.hz.game.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught error under the app's name, then hands it on to the handler that was there.
 */
public class ErrorHandler implements Thread.UncaughtExceptionHandler {
	private String _tag;
	private Thread.UncaughtExceptionHandler _previous;

	private ErrorHandler(String tag, Thread.UncaughtExceptionHandler previous) {
		_tag = tag;
		_previous = previous;
	}

	public static void register(Context context) {
		Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler(context
				.getPackageName(), Thread.getDefaultUncaughtExceptionHandler()));
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(_tag, "uncaught error in " + thread.getName(), ex);
		// With no earlier default handler, the error is only logged.
		if (_previous != null) {
			_previous.uncaughtException(thread, ex);
		}
	}
}
