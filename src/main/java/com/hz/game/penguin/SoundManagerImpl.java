/*
 * Loads every sound effect into one SoundPool when built, keeps each pool id on its
 * SoundManager.Type, plays effects by that id, and frees the pool in release.
 */
package com.hz.game.penguin;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.hz.game.penguin.global.SoundManager;

public class SoundManagerImpl implements SoundManager {
	/**
	 * One raw sound a Type, in the order of Type.
	 */
	private static final int[] SOUNDS = { R.raw.wait_start, R.raw.wait_swing,
			R.raw.swing, R.raw.fly, R.raw.landing, R.raw.landing_rebound,
			R.raw.game_over };

	private SoundPool _soundPool;

	public SoundManagerImpl(Context context) {
		_soundPool = new SoundPool(SOUNDS.length, AudioManager.STREAM_MUSIC, 0);
		for (Type type : Type.values()) {
			// SOUNDS is indexed by ordinal, so its order must match Type; the ids live on the
			// shared enum, so a later instance overwrites an earlier one's.
			type.setSoundId(_soundPool.load(context, SOUNDS[type.ordinal()], 1));
		}
	}

	@Override
	public void playSoundEffect(Type type) {
		_soundPool.play(type.getSoundId(), 1, 1, 0, 0, 1);
	}

	@Override
	public void release() {
		_soundPool.release();
	}
}
