/*
 * Holds the state of one round and drives four sprites from it. GameActivity builds it. GameView
 * hands it to a draw thread that calls calc and then draw each frame. Touches arrive through
 * onTouchEvent. A round moves from WaitStart to WaitSwing on the first tap and to AfterSwing on
 * the second. calc stamps the time and frame of the first WaitSwing frame, and swingClub uses that
 * stamp to count frames up to the swing. waitStart, onTouchEvent and calc lock this object, so a
 * reset, a tap and a frame step never interleave.
 */
package com.hz.game.penguin;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.hz.game.penguin.global.Constants;
import com.hz.game.penguin.global.SoundManager;
import com.hz.game.penguin.sprite.Background;
import com.hz.game.penguin.sprite.Bear;
import com.hz.game.penguin.sprite.Penguin;
import com.hz.game.penguin.sprite.PowerBar;
import com.hz.game.penguin.sprite.Sprite;
import com.hz.game.util.CustomizeFontMgr;

public class Game {

	/**
	 * _value orders the states, and next returns the state one higher. So next(AfterSwing) is
	 * PenguinLanding, and next(PenguinVLanding) is null because valueOf finds no match.
	 */
	public static enum GameStatus {
		WaitStart(1), WaitSwing(2), AfterSwing(3), PenguinLanding(4), PenguinVLanding(
				5);

		private int _value;

		private GameStatus(int i) {
			_value = i;
		}

		private static GameStatus valueOf(int i) {
			GameStatus[] values = values();
			for (int x = 0; x < values.length; x++) {
				if (values[x]._value == i) {
					return values[x];
				}
			}
			return null;
		}

		public static GameStatus next(GameStatus status) {
			return valueOf(status._value + 1);
		}
	}

	private Background _background;
	private Penguin _penguin;
	private PowerBar _powerBar;
	private Bear _bear;
	/**
	 * Zero means calc has not yet seen a WaitSwing frame this round.
	 */
	private long _startJumpTime;
	private long _startJumpFrameCount;
	private GameStatus _status;
	private int _frameCount;
	private Paint _defaultPaint;
	private float _frameCountSwingTime;
	private int _xPosition;

	/**
	 * This order fixes both update and paint order: the background first and the power bar last,
	 * on top.
	 */
	private Sprite[] _sprites;
	private GameActivity _gameActivity;

	private boolean _isHitSuccess;

	public Game(GameActivity gameActivity) {
		_gameActivity = gameActivity;
		Resources res = gameActivity.getResources();
		_defaultPaint = new Paint();
		_defaultPaint.setColor(Color.rgb(0, 255, 255));
		CustomizeFontMgr.setFont(_defaultPaint);
		_defaultPaint.setTextSize(20);
		_defaultPaint.setTextAlign(Paint.Align.CENTER);

		_background = new Background(res, this);
		_powerBar = new PowerBar(res, this);
		_penguin = new Penguin(_gameActivity, _gameActivity.getResources(),
				this);
		_bear = new Bear(_gameActivity.getResources(), this);

		_sprites = new Sprite[4];
		_sprites[0] = _background;
		_sprites[1] = _bear;
		_sprites[2] = _penguin;
		_sprites[3] = _powerBar;

	}

	/**
	 * Zeroes every counter and resets each sprite, so the same instance can replay a round.
	 * Clearing _startJumpTime lets calc stamp the next WaitSwing start again.
	 */
	public synchronized void waitStart() {
		_xPosition = 0;
		_frameCount = 0;
		_isHitSuccess = false;
		_startJumpFrameCount = 0;
		_startJumpTime = 0;
		_frameCountSwingTime = 0;
		for (int x = 0; x < _sprites.length; x++) {
			_sprites[x].reset();
		}
		_gameActivity.playSoundEffect(SoundManager.Type.WaitStart);
		changeStatus(GameStatus.WaitStart);
		setGameStatus(GameStatus.WaitStart);
	}

	/**
	 * Only ACTION_DOWN acts: a tap in WaitStart starts the round, a tap in WaitSwing swings, and a
	 * tap in any other state is only logged. Returning true keeps the gesture coming.
	 */
	public synchronized boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			GameStatus gameStatus = status();
			if (gameStatus == Game.GameStatus.WaitStart) {
				start();
			} else if (gameStatus == Game.GameStatus.WaitSwing) {
				swingClub();
			} else {
				System.out.println("status = " + gameStatus);
			}
			break;
		}
		return true;
	}

	/**
	 * Moves the game, bear and penguin to WaitSwing. The swing timer starts at the next calc, not
	 * here.
	 */
	public void start() {
		changeStatus(GameStatus.WaitSwing);
		_gameActivity.playSoundEffect(SoundManager.Type.WaitSwing);
	}

	/**
	 * The stored swing count ends as the frames since the first WaitSwing frame, inclusive, capped
	 * at _frameCount. For example, if WaitSwing is first seen at frame 10 and the swing comes
	 * after frame 25, the count is min(25, 16) = 16.
	 */
	public void swingClub() {

		long jumpTime = System.currentTimeMillis() - _startJumpTime;
		setGameStatus(GameStatus.AfterSwing);
		_bear.changeStatus(GameStatus.AfterSwing);
		// The penguin also gets half the strike animation length.
		_penguin.changeStatus(GameStatus.AfterSwing,
				Bear.RES_STRIKE_ANIM.length / 2);
		_gameActivity.playSoundEffect(SoundManager.Type.Swing);
		_gameActivity.showRetryButton(true);
		_frameCountSwingTime = jumpTime / (float) Constants.FRAME_LAST_MS;
		_frameCountSwingTime = Math.min(_frameCount, _frameCount + 1
				- _startJumpFrameCount);

	}

	public float getFrameCountSwing() {
		return _frameCountSwingTime;
	}

	/**
	 * Keeps game, bear and penguin on one status; setGameStatus alone changes only the game.
	 */
	private void changeStatus(GameStatus status) {
		setGameStatus(status);
		_bear.changeStatus(status);
		_penguin.changeStatus(status);
	}

	private void setGameStatus(GameStatus status) {
		System.out.println("set game status " + status);
		_status = status;
	}

	public GameStatus status() {
		return _status;
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < _sprites.length; i++) {
			_sprites[i].draw(canvas);
		}
	}

	/**
	 * Advances one frame: it bumps the counter and updates each sprite. On the first frame in
	 * WaitSwing it stamps the clock and frame number once.
	 */
	public synchronized void calc() throws InterruptedException {
		_frameCount++;
		for (int i = 0; i < _sprites.length; i++) {
			_sprites[i].calc();
		}
		if (_status == GameStatus.WaitSwing && _startJumpTime == 0) {
			_startJumpTime = System.currentTimeMillis();
			_startJumpFrameCount = _frameCount;
		}
	}

	/**
	 * Posts game over with arg1 left at 0, so the panel shows a score of 0.
	 */
	public void levelFailed() {
		_gameActivity.sendEmptyMessage(R.id.msg_game_over);
	}

	public void setHitSuccess(boolean isSuccess) {
		_isHitSuccess = isSuccess;
	}

	public boolean isHitSuccess() {
		return _isHitSuccess;
	}

	public int getXPosition() {
		return _xPosition;
	}

	public void setXPosition(int offset) {
		_xPosition = offset;
	}

	public Paint getPaint() {
		return _defaultPaint;
	}

	/**
	 * result travels as arg1 and becomes the displayed score. A game still in WaitSwing moves to
	 * AfterSwing, so later taps are ignored.
	 */
	public void endGame(int result) {
		if (_status == GameStatus.WaitSwing) {
			setGameStatus(GameStatus.AfterSwing);
		}
		_gameActivity.sendMessage(R.id.msg_game_over, result, 0);
	}

	public int getPower() {
		return _powerBar.getPower();
	}
}
