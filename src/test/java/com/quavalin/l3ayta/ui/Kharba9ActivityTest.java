package com.quavalin.l3ayta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavalin.l3ayta.entities.Carta;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Kharba9ActivityTest {

	private static final List<String> CODES = Arrays.asList("one", "two", "three", "four", "five",
			"six", "seven", "sota", "cabal", "rey");
	private static final List<String> ALIGNS = Arrays.asList("center", "left", "right");
	// Where each alignment's 5-point shuffle path ends: centre ends left, left ends right, right
	// ends centre.
	private static final List<Float> PATH_ENDS = Arrays.asList(182f, 728f, 455f);

	@Test
	public void cardsShuffleAndEachTouchedCardShowsItsFace() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.kharba9Btn).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();

		Kharba9Activity game;
		Scene scene;
		// The deal may place no card at all, rarely: then the game is started again.
		do {
			game = Robolectric.buildActivity(Kharba9Activity.class, intent).setup().get();
			scene = game.getEngine().getScene();
		} while (scene.getChildCount() == 0);

		assertTrue(scene.getChildCount() <= 3);
		// The cards show their faces for 3 s without holding up the main thread, then shuffle.
		for (int i = 0; i < scene.getChildCount(); i++) {
			Carta carta = (Carta) scene.getChildByIndex(i);
			assertEquals(CODES.indexOf(carta.getCode()), carta.getCurrentTileIndex());
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (int i = 0; i < scene.getChildCount(); i++) {
			Carta carta = (Carta) scene.getChildByIndex(i);
			assertEquals(ALIGNS.get(i), carta.getAlign());
			assertEquals(0, carta.getCurrentTileIndex());
			assertEquals(PATH_ENDS.get(i), carta.getX(), 0.01f);
			assertEquals(230f, carta.getY(), 0.01f);

			Touch.at(game, carta.getX() + 45, carta.getY() + 70);
			assertEquals(CODES.indexOf(carta.getCode()), carta.getCurrentTileIndex());
		}
	}

}
