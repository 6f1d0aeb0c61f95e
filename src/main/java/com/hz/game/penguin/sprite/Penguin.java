/*
 * Moves the penguin through one round and reports its end to Game. Until a hit, calc runs jump,
 * which follows a fixed parabola and judges the swing at a single frame. After a hit it runs fly,
 * which applies gravity, air and ice friction, steps through the landing states and scrolls the
 * view through Game.setXPosition. end clears _status, so calc stops and Game.endGame runs only
 * once.
 */
package com.hz.game.penguin.sprite;

import static com.hz.game.penguin.global.Constants.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.hz.game.penguin.Game;
import com.hz.game.penguin.Game.GameStatus;
import com.hz.game.penguin.GameActivity;
import com.hz.game.penguin.R;
import com.hz.game.penguin.global.SoundManager;

/**
 * Hops off the ledge and falls to the ground in FRAME_COUNT_JUMP_DOWN frames. Hit by the club, it
 * flies left (AfterSwing), bounces once (PenguinLanding), slides on the ice (PenguinVLanding) and
 * stops; the distance it went is the score.
 */
public class Penguin extends Sprite {
	/** The upward speed of the hop, so that the fall ends on the ground on time. */
	private static final float JUMP_SPEED = (LOGIC_ORIGIN_Y - PENGUIN_INIT_BOTTOM - GRAVITY
			* FRAME_COUNT_JUMP_DOWN * FRAME_COUNT_JUMP_DOWN / 2)
			/ FRAME_COUNT_JUMP_DOWN;

	private GameActivity _gameActivity;
	private Bitmap _stand;
	private Bitmap _fly;
	/** null once the penguin has ended the round through endGame; a miss keeps it falling. */
	private GameStatus _status;
	private int _strikeDelay;
	/** Frames since the jump began. */
	private int _frames;
	/**
	 * Frames left in which fly holds the penguin still after its bounce.
	 */
	private int _collisionFrames;
	private float _distance;
	/**
	 * The y of the penguin's feet; it grows downwards, and LOGIC_ORIGIN_Y is the ground.
	 */
	private float _bottom;
	private float _vx;
	private float _vy;

	public Penguin(GameActivity gameActivity, Resources res, Game game) {
		super(game);
		_gameActivity = gameActivity;
		_stand = BitmapFactory.decodeResource(res, R.drawable.penguin);
		_fly = BitmapFactory.decodeResource(res, R.drawable.penguin_fly);
		reset();
	}

	public void changeStatus(GameStatus status) {
		changeStatus(status, 0);
	}

	/**
	 * For AfterSwing, strikeDelay is how many frames after the swing the club meets the penguin.
	 */
	public void changeStatus(GameStatus status, int strikeDelay) {
		_status = status;
		_strikeDelay = strikeDelay;
	}

	@Override
	public void reset() {
		_status = GameStatus.WaitStart;
		_frames = 0;
		_collisionFrames = 0;
		_distance = 0;
		_bottom = PENGUIN_INIT_BOTTOM;
		_vx = 0;
		_vy = 0;
	}

	@Override
	public void calc() {
		if (_status == null || _status == GameStatus.WaitStart) {
			return;
		}
		if (_game.isHitSuccess()) {
			fly();
		} else {
			jump();
		}
	}

	private void jump() {
		_frames++;
		// Capping t keeps the feet on the ground once the fall ends. At t = FRAME_COUNT_JUMP_DOWN
		// the JUMP_SPEED term and the gravity term add up to LOGIC_ORIGIN_Y - PENGUIN_INIT_BOTTOM,
		// so _bottom is exactly LOGIC_ORIGIN_Y.
		int t = Math.min(_frames, FRAME_COUNT_JUMP_DOWN);
		_bottom = PENGUIN_INIT_BOTTOM + JUMP_SPEED * t + GRAVITY * t * t / 2;
		boolean landed = _frames >= FRAME_COUNT_JUMP_DOWN;
		// A status still at WaitSwing means no tap came, so landing ends the round with a score of
		// 0.
		if (_status == GameStatus.WaitSwing) {
			if (landed) {
				end(0);
			}
		} else if (_frames == _game.getFrameCountSwing() + _strikeDelay) {
			// The club meets the penguin now; after a miss it falls on to the ground.
			if (!landed && LOGIC_ORIGIN_Y - _bottom <= Y_WHEN_CLUB_MEET_PENGUIN) {
				_game.setHitSuccess(true);
				// Power scales the launch speed, which is split evenly at 45 degrees: each part is
				// about 0.707 times the speed, and _vy is negative because up is the smaller y.
				float speed = _game.getPower() * PENGUIN_INIT_SPEED_FACTOR;
				_vx = speed * (float) Math.cos(PI / 4);
				_vy = -speed * (float) Math.sin(PI / 4);
				_gameActivity.playSoundEffect(SoundManager.Type.Fly);
			} else {
				_gameActivity.playSoundEffect(SoundManager.Type.GameOver);
				_game.levelFailed();
			}
		}
	}

	private void fly() {
		if (_collisionFrames > 0) {
			_collisionFrames--;
			return;
		}
		_distance += _vx;
		// On the ice only friction acts; once the speed falls below THRESHOLD_STOP, the distance
		// truncated to an int becomes the score.
		if (_status == GameStatus.PenguinVLanding) {
			_vx -= FRICTION_ICE;
			if (_vx < THRESHOLD_STOP) {
				end((int) _distance);
			}
		} else {
			_bottom += _vy;
			_vy += GRAVITY;
			// Air friction slows the penguin but never turns it back.
			_vx = Math.max(0, _vx - FRICTION_AIR);
			// Clamping keeps the feet from sinking below the ground before land() moves on to the
			// next state.
			if (_bottom >= LOGIC_ORIGIN_Y) {
				_bottom = LOGIC_ORIGIN_Y;
				land();
			}
		}
		// The view scrolls only after the penguin is more than PENGUIN_MAX_OFFSET along, and from
		// then on it trails the penguin by that offset.
		_game.setXPosition(Math.max(0, (int) _distance - PENGUIN_MAX_OFFSET));
	}

	/**
	 * The first touch of the ground bounces (PenguinLanding), the second lands (PenguinVLanding).
	 */
	private void land() {
		_status = GameStatus.next(_status);
		if (_status == GameStatus.PenguinLanding) {
			// The bounce reverses _vy, scaled by COLLISION_ATTENUATE_RATE, and freezes the penguin
			// for FRAME_COUNT_ELASTIC_COLLISION frames.
			_vy = -_vy * COLLISION_ATTENUATE_RATE;
			_collisionFrames = FRAME_COUNT_ELASTIC_COLLISION;
			_gameActivity.playSoundEffect(SoundManager.Type.LandingRebound);
		} else {
			_vy = 0;
			_gameActivity.playSoundEffect(SoundManager.Type.Landing);
		}
	}

	private void end(int distance) {
		_status = null;
		_gameActivity.playSoundEffect(SoundManager.Type.GameOver);
		_game.endGame(distance);
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bitmap = _game.isHitSuccess() ? _fly : _stand;
		// The penguin is drawn with its right edge at screenX(_distance) and its top
		// PENGUIN_HEIGHT above the feet.
		canvas.drawBitmap(bitmap, screenX(_distance) - bitmap.getWidth(), _bottom
				- PENGUIN_HEIGHT, null);
	}
}
