/*
 * Owns the surface and ties the draw thread's life to it. A new thread starts each time the
 * surface is created and gets the size on each change. It is stopped and joined when the surface
 * is destroyed. bindGame must run before the surface is created, or the thread receives a null
 * game.
 */
package com.hz.game.penguin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private GameDrawThread _drawThread;
	private Game _game;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
	}

	public synchronized void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		if (_drawThread != null) {
			_drawThread.setWidthHeight(width, height);
		}
	}

	public synchronized void surfaceCreated(SurfaceHolder holder) {
		_drawThread = new GameDrawThread(getContext(), getHolder(), _game);
		_drawThread.start();
	}

	public void bindGame(Game game) {
		_game = game;
	}

	public synchronized void surfaceDestroyed(SurfaceHolder holder) {
		if (_drawThread != null) {
			_drawThread.interrupt();
			try {
				_drawThread.join();
			} catch (InterruptedException e) {
			}
			_drawThread = null;
		}
	}
}
