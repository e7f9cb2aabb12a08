package com.quavalin.l3ayta.entities;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A card: a tiled sprite with its code ("one" to "seven", "sota", "cabal", "rey", or "back") and,
 * in Kharba9, the alignment it was dealt to ("center", "left" or "right").
 */
public class Carta extends TiledSprite {

	private String mCode;
	private String mAlign;

	public Carta(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, String code) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, code, null);
	}

	public Carta(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, String code, String align) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mCode = code;
		this.mAlign = align;
	}

	public String getCode() {
		return this.mCode;
	}

	public String getAlign() {
		return this.mAlign;
	}

}
