/*
 * Paints the scenery under the other sprites each frame: the sky colour, the ice band, the ledge
 * and then distance markers. It keeps no state of its own, so calc and reset are empty. All
 * scrolling comes from Game's x position through screenX.
 */
package com.hz.game.penguin.sprite;

import static com.hz.game.penguin.global.Constants.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.hz.game.penguin.Game;
import com.hz.game.penguin.R;

/**
 * The sky, the ice, the ledge the penguin jumps from, and a milestone every MILESTONE_STEP,
 * scrolling with the penguin.
 */
public class Background extends Sprite {
	private static final int MILESTONE_STEP = 100;
	private static final int SKY_COLOR = Color.rgb(91, 192, 251);

	private Bitmap _ice;
	private Bitmap _ledge;
	private Bitmap _milestone;
	private RectF _iceRect = new RectF(0, LOGIC_ORIGIN_Y, LOGIC_GAME_WIDTH,
			LOGIC_GAME_HEIGHT);

	public Background(Resources res, Game game) {
		super(game);
		_ice = BitmapFactory.decodeResource(res, R.drawable.ice);
		_ledge = BitmapFactory.decodeResource(res, R.drawable.ledge);
		_milestone = BitmapFactory.decodeResource(res, R.drawable.milestone);
	}

	@Override
	public void calc() {
	}

	@Override
	public void reset() {
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(SKY_COLOR);
		canvas.drawBitmap(_ice, null, _iceRect, null);
		// screenX(width*3/4) puts the ledge's left edge three quarters of its width left of
		// LOGIC_ORIGIN_X, with its top on PENGUIN_INIT_BOTTOM.
		canvas.drawBitmap(_ledge, screenX(_ledge.getWidth() * 3 / 4),
				PENGUIN_INIT_BOTTOM, null);

		Paint paint = _game.getPaint();
		float top = LOGIC_ORIGIN_Y + (LOGIC_GAME_HEIGHT - LOGIC_ORIGIN_Y - _milestone
				.getHeight()) / 2;
		// The first marker is the x position rounded down to a multiple of 100, and never below
		// 100: 0 gives 100, and 357 gives 300.
		int distance = Math.max(MILESTONE_STEP, _game.getXPosition()
				/ MILESTONE_STEP * MILESTONE_STEP);
		// Each later marker lies 100 further left, and drawing stops once a marker's right edge
		// has passed the screen's left edge.
		for (; screenX(distance) > -_milestone.getWidth(); distance += MILESTONE_STEP) {
			float left = screenX(distance);
			canvas.drawBitmap(_milestone, left, top, null);
			canvas.drawText(Integer.toString(distance), left + MILESTONE_TEXT_OFFSET_X,
					top + MILESTONE_TEXT_OFFSET_Y, paint);
		}
	}
}
