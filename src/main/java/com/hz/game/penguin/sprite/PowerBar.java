/*
 * Counts frames while Game is in WaitSwing and turns them into a power from 0 to 100. draw shows
 * that power as the filled part of the bar, and reset empties the bar for a new round.
 */
package com.hz.game.penguin.sprite;

import static com.hz.game.penguin.global.Constants.FRAME_COUNT_JUMP_DOWN;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.hz.game.penguin.Game;
import com.hz.game.penguin.Game.GameStatus;
import com.hz.game.penguin.R;

/**
 * Fills while the penguin jumps down, so a later swing is stronger but nearer the ground. It
 * stops when the club is swung.
 */
public class PowerBar extends Sprite {
	private static final int MAX_POWER = 100;
	private static final int LEFT = 10;
	private static final int TOP = 10;
	private static final int BORDER = 2;

	private Bitmap _bar;
	private Bitmap _power;
	private int _frames;
	private Rect _source = new Rect();
	private Rect _target = new Rect();

	public PowerBar(Resources res, Game game) {
		super(game);
		_bar = BitmapFactory.decodeResource(res, R.drawable.power_bar);
		_power = BitmapFactory.decodeResource(res, R.drawable.power);
	}

	public int getPower() {
		// Integer maths truncates, and the cap keeps the bar full once it fills: after half of
		// FRAME_COUNT_JUMP_DOWN frames the power reads 50.
		return Math.min(MAX_POWER, _frames * MAX_POWER / FRAME_COUNT_JUMP_DOWN);
	}

	@Override
	public void calc() {
		if (_game.status() == GameStatus.WaitSwing) {
			_frames++;
		}
	}

	@Override
	public void reset() {
		_frames = 0;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_bar, LEFT, TOP, null);
		// A power of 50 copies the left half of the power bitmap at the same size, inset BORDER
		// pixels from the bar's corner.
		int width = _power.getWidth() * getPower() / MAX_POWER;
		_source.set(0, 0, width, _power.getHeight());
		_target.set(_source);
		_target.offset(LEFT + BORDER, TOP + BORDER);
		canvas.drawBitmap(_power, _source, _target, null);
	}
}
