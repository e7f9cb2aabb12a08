// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Holds the android.media.SoundPool that the sounds are loaded into and played from.
 */
public class SoundManager {

	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}

}
