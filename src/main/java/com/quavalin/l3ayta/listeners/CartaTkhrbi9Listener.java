package com.quavalin.l3ayta.listeners;

import com.quavalin.l3ayta.entities.Carta;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.modifier.IModifier;

/**
 * Once a card has finished its shuffle path, it becomes a touch area of the scene, so it can be
 * touched to show its face.
 */
public class CartaTkhrbi9Listener implements IEntityModifier.IEntityModifierListener {

	private Scene mScene;

	public CartaTkhrbi9Listener(Scene pScene) {
		this.mScene = pScene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		this.mScene.registerTouchArea((Carta) pItem);
	}

}
