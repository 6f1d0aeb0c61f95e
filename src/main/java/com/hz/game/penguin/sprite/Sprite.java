/*
 * Base class for each piece drawn on the game screen; it holds the shared Game, whose x position
 * screenX uses so that all sprites scroll together.
 */
package com.hz.game.penguin.sprite;

import android.graphics.Canvas;

import com.hz.game.penguin.Game;
import com.hz.game.penguin.global.Constants;

/**
 * One part of the game screen. Game calls calc() once a frame, then draw(), and reset() for a
 * new round.
 */
public abstract class Sprite {
	protected Game _game;

	public Sprite(Game game) {
		_game = game;
	}

	public abstract void calc();

	public abstract void draw(Canvas canvas);

	public abstract void reset();

	/**
	 * The penguin flies to the left. This is the screen x of a point that lies the given
	 * distance left of LOGIC_ORIGIN_X, in the view that follows the penguin.
	 */
	protected float screenX(float distance) {
		// With an x position of 0, distance 0 lands on LOGIC_ORIGIN_X; as the x position grows,
		// every point moves right by the same amount.
		return Constants.LOGIC_ORIGIN_X - distance + _game.getXPosition();
	}
}
