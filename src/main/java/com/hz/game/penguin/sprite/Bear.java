/*
 * Draws the bear beside the ledge and plays its club strike once a swing: changeStatus starts the
 * animation, calc steps it and draw picks the bitmap for the current frame.
 */
package com.hz.game.penguin.sprite;

import static com.hz.game.penguin.global.Constants.LOGIC_ORIGIN_Y;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.hz.game.penguin.Game;
import com.hz.game.penguin.Game.GameStatus;
import com.hz.game.penguin.R;

/**
 * Stands right of LOGIC_ORIGIN_X and swings its club to the left, one strike frame a calc().
 */
public class Bear extends Sprite {
	public static final int[] RES_STRIKE_ANIM = { R.drawable.bear_strike1,
			R.drawable.bear_strike2, R.drawable.bear_strike3,
			R.drawable.bear_strike4 };

	private Bitmap _stand;
	private Bitmap[] _strike = new Bitmap[RES_STRIKE_ANIM.length];
	/** The strike frame shown, or -1 while standing. */
	private int _frame = -1;

	public Bear(Resources res, Game game) {
		super(game);
		_stand = BitmapFactory.decodeResource(res, R.drawable.bear);
		for (int i = 0; i < _strike.length; i++) {
			_strike[i] = BitmapFactory.decodeResource(res, RES_STRIKE_ANIM[i]);
		}
	}

	public void changeStatus(GameStatus status) {
		// Any status but AfterSwing puts the bear back to standing.
		_frame = status == GameStatus.AfterSwing ? 0 : -1;
	}

	@Override
	public void calc() {
		// Steps one frame a calc and then holds the last one, so four frames show 0, 1, 2, 3, 3
		// and so on until reset or changeStatus.
		if (_frame >= 0 && _frame < _strike.length - 1) {
			_frame++;
		}
	}

	@Override
	public void reset() {
		_frame = -1;
	}

	@Override
	public void draw(Canvas canvas) {
		// Whatever the frame, the feet stay on LOGIC_ORIGIN_Y and the right edge stays at
		// screenX(0) plus the standing width.
		Bitmap bitmap = _frame < 0 ? _stand : _strike[_frame];
		// Wider strike frames reach out to the left, towards the penguin.
		canvas.drawBitmap(bitmap, screenX(0) + _stand.getWidth() - bitmap.getWidth(),
				LOGIC_ORIGIN_Y - bitmap.getHeight(), null);
	}
}
