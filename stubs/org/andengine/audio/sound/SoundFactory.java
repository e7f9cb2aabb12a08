// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * @throws IOException when the asset can't be opened.
	 */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final AssetFileDescriptor descriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		final int soundID = pSoundManager.getSoundPool().load(descriptor, 1);
		descriptor.close();
		return new Sound(pSoundManager, soundID);
	}

}
