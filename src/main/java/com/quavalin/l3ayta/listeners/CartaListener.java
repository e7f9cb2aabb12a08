/*
 * Tracks whether a card's move has ended: when a modifier starts on a card, it clears a shared
 * arrival flag and selects the frame matching the card's code; when the modifier finishes, it sets
 * the flag again.
 */
package com.quavalin.l3ayta.listeners;

import com.quavalin.l3ayta.entities.Carta;
import com.quavalin.l3ayta.ui.GameConstants;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

public class CartaListener implements IEntityModifier.IEntityModifierListener, GameConstants {

	/**
	 * Static, so one flag covers every listener and reflects whichever modifier last started or
	 * finished.
	 */
	public static boolean arrived = true;

	public CartaListener() {
		arrived = false;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		arrived = false;
		// Codes "one" to "seven" select frames 0 to 6, and "sota", "cabal" and "rey" select frames
		// 7 to 9; any other code keeps the current frame. A non-Carta item fails the cast.
		if ("one".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(0);
		}
		if ("two".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(1);
		}
		if ("three".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(2);
		}
		if ("four".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(3);
		}
		if ("five".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(4);
		}
		if ("six".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(5);
		}
		if ("seven".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(6);
		}
		if ("sota".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(7);
		} else if ("cabal".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(8);
		} else if ("rey".equals(((Carta) pItem).getCode())) {
			((Carta) pItem).setCurrentTileIndex(9);
		}

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		arrived = true;
	}

}
