// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.audio.sound;

/**
 * A sound loaded into the SoundManager's pool.
 */
public class Sound {

	private final SoundManager mSoundManager;
	private final int mSoundID;
	private int mStreamID;
	private float mVolume = 1f;

	public Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundManager.getSoundPool().play(this.mSoundID, this.mVolume, this.mVolume, 1, 0, 1f);
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
		if (this.mStreamID != 0) {
			this.mSoundManager.getSoundPool().setVolume(this.mStreamID, pVolume, pVolume);
		}
	}

}
