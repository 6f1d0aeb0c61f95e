/*
 * Silent SoundManager used while sound is off; both methods do nothing.
 */
package com.hz.game.penguin;

import com.hz.game.penguin.global.SoundManager;

public class MockSoundManager implements SoundManager {

	@Override
	public void release() {
	}

	@Override
	public void playSoundEffect(Type type) {
	}

}
