/*
 * Runs the game loop on its own thread. Each pass waits out the rest of the frame period, calls
 * Game.calc, then draws the game onto the surface, scaled from the logical game size to the real
 * one. interrupt also sets a quit flag, so the loop ends whether it is asleep or between frames.
 */
package com.hz.game.penguin;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.hz.game.penguin.global.Constants;

public class GameDrawThread extends Thread {
	private SurfaceHolder _holder;
	private volatile boolean _quit;
	private long _lastFrameTime;
	private int _width;
	private int _height;
	private Game _game;

	public GameDrawThread(Context context, SurfaceHolder surfaceHolder, Game game) {
		_game = game;
		_holder = surfaceHolder;
	}

	public void setWidthHeight(int width, int height) {
		_width = width;
		_height = height;
	}

	public void run() {
		try {
			while (true) {
				sleepFixedTime();

				if (_quit) {
					return;
				}

				_game.calc();
				drawScreen(_drawPlaying);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sleeps only the time left in the frame: with a 40 ms period and 15 ms spent, it sleeps 25
	 * ms. An overrun frame skips the sleep but still checks the interrupt flag.
	 */
	private void sleepFixedTime() throws InterruptedException {
		long now = System.currentTimeMillis();
		if (now - _lastFrameTime < Constants.FRAME_LAST_MS) {
			Thread.sleep(Constants.FRAME_LAST_MS - (now - _lastFrameTime));
			_lastFrameTime = System.currentTimeMillis();
		} else {
			if (isInterrupted())
				throw new InterruptedException();
			_lastFrameTime = now;
		}

	}

	private void drawScreen(DrawScr impl) {
		Canvas c = null;
		try {
			c = _holder.lockCanvas(null);
			synchronized (_holder) {
				if (c != null) {
					// The check looks at width only; a matching width skips scaling on both axes.
					if (_width != Constants.LOGIC_GAME_WIDTH) {
						c.scale(_width / (float) Constants.LOGIC_GAME_WIDTH,
								_height / (float) Constants.LOGIC_GAME_HEIGHT);
					}
					impl.draw(c);
				}
			}
		} finally {
			// Runs even if drawing throws, so the canvas is always released.
			if (c != null) {
				_holder.unlockCanvasAndPost(c);
			}
		}
	}

	public void interrupt() {
		_quit = true;
		super.interrupt();
	}

	private interface DrawScr {
		void draw(Canvas c);
	}

	private DrawScr _drawPlaying = new DrawScr() {
		public void draw(Canvas c) {
			_game.draw(c);
			// now we draw everything in game.
		}
	};

}
