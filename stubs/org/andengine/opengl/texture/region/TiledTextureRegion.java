// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.opengl.texture.region;

/**
 * A grid of equal tiles; its width and height are one tile's.
 */
public class TiledTextureRegion extends TextureRegion {

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		super(pTileWidth, pTileHeight);
	}

}
