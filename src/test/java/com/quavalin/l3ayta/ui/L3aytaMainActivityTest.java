/*
 * Drives the calling game with Robolectric, opened from the menu's button or straight from its
 * class, and checks the names and scores shown, where the cards lie and what the round writes
 * back. playRound plays one round: it calls a row card, touches the back card to deal, then idles
 * the main looper until a Text, the result, is the scene's last child. Scores are read from the
 * default preferences, while the second test puts the player names in the app's own preferences
 * file. Each test runs on a fresh Robolectric application, so the preferences one test writes are
 * not there in the other.
 */
package com.quavalin.l3ayta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.quavalin.l3ayta.entities.Carta;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class L3aytaMainActivityTest {

	/**
	 * The order is that of the tiles, so a face-up card's tile index equals CODES.indexOf of its
	 * code.
	 */
	private static final List<String> CODES = Arrays.asList("one", "two", "three", "four", "five",
			"six", "seven", "sota", "cabal", "rey");
	// Scene children: two name boxes, two names, the row of ten cards. Calling one leaves it alone
	// in the row, followed by the deck of ten and the back card.
	private static final int FIRST_ROW_CARD = 4;
	/**
	 * With the called card alone at 4, the deck lies at 5 to 14 and the back card at 15, sixteen
	 * children in all.
	 */
	private static final int FIRST_DECK_CARD = 5;
	/**
	 * The fifth row card, which sits at scene index 8 before the call.
	 */
	private static final int CALLED = 4;

	private final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * Scores are kept here as strings under each player's key.
	 */
	private final SharedPreferences mScores = PreferenceManager.getDefaultSharedPreferences(this.mContext);

	@Test
	public void aRoundDealsUntilTheCalledCardShowsAndKeepsTheScores() throws InterruptedException {
		// Starting both players at 3 makes the round's change show: the winner ends at 4 and the
		// loser at 2.
		this.mScores.edit().putString("player1", "3").putString("player2", "3").commit();
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.l3aytaBtn).performClick();
		ActivityController<L3aytaMainActivity> controller = Robolectric.buildActivity(L3aytaMainActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup();
		L3aytaMainActivity game = controller.get();
		Scene scene = game.getEngine().getScene();

		// The label is the name, two tabs, the score and "Pts"; children 2 and 3 are player1 and
		// player2.
		assertEquals("player1 \t\t 3 Pts", text(scene, 2));
		assertEquals("player2 \t\t 3 Pts", text(scene, 3));
		assertTrue(((Text) scene.getChildByIndex(2)).getY() < ((Text) scene.getChildByIndex(3)).getY());
		for (int i = 0; i < 10; i++) {
			Carta carta = (Carta) scene.getChildByIndex(FIRST_ROW_CARD + i);
			assertEquals(CODES.get(i), carta.getCode());
			assertEquals(i, carta.getCurrentTileIndex());
		}

		int match = this.playRound(controller);

		// After the call, the called card is the only row card left, so it is now at index 4.
		Carta called = (Carta) scene.getChildByIndex(FIRST_ROW_CARD);
		assertEquals(0.2f, called.getAlpha(), 0f);
		assertEquals(637f, called.getX(), 0.01f);
		for (int i = 0; i < 10; i++) {
			Carta carta = (Carta) scene.getChildByIndex(FIRST_DECK_CARD + i);
			// Cards up to and including the match have been dealt and alternate in y: even indices
			// at 92, odd ones at 368.
			if (i <= match) {
				assertEquals(455f, carta.getX(), 0.01f);
				assertEquals(i % 2 == 0 ? 92f : 368f, carta.getY(), 0.01f);
				assertEquals(CODES.indexOf(carta.getCode()), carta.getCurrentTileIndex());
			} else {
				// Cards after the match were never dealt and still lie in the deck at x 10.
				assertEquals(10f, carta.getX(), 0.01f);
			}
		}
		// The parity of the match picks the winner: a match at index 3 is odd, so player2 wins.
		String winner = match % 2 == 0 ? "player1" : "player2";
		String loser = match % 2 == 0 ? "player2" : "player1";
		// The result text is the scene's last child.
		assertEquals(winner + " wins", text(scene, scene.getChildCount() - 1));
		assertEquals("4", this.mScores.getString(winner, null));
		assertEquals("2", this.mScores.getString(loser, null));

		// The result box starts the game again with its own intent, once a tap.
		Touch.at(game, 500, 150);
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		// The restart reuses the game's own intent, and the null check that follows shows it was
		// started only once.
		assertEquals(game.getIntent(), next);
		assertNull(shadowOf(game).getNextStartedActivity());
		L3aytaMainActivity again = Robolectric.buildActivity(L3aytaMainActivity.class, next).setup().get();
		Scene nextScene = again.getEngine().getScene();
		// The new game reads the saved scores; player1's label is always child 2, so the winner's
		// index follows from the parity.
		assertEquals(winner + " \t\t 4 Pts", text(nextScene, match % 2 == 0 ? 2 : 3));
		assertEquals(loser + " \t\t 2 Pts", text(nextScene, match % 2 == 0 ? 3 : 2));

		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	@Test
	public void savedNamesScoreUnderLowerCaseAndTheLoserStaysAtOne() throws InterruptedException {
		// Names saved in the app's own file replace the keys on the labels, and a player with no
		// saved score shows 1.
		this.mContext.getSharedPreferences("com.quavalin.l3ayta", Context.MODE_PRIVATE).edit()
				.putString("player1", "Ali").putString("player2", "Bob").commit();
		ActivityController<L3aytaMainActivity> controller = Robolectric.buildActivity(L3aytaMainActivity.class).setup();
		Scene scene = controller.get().getEngine().getScene();
		assertEquals("Ali \t\t 1 Pts", text(scene, 2));
		assertEquals("Bob \t\t 1 Pts", text(scene, 3));

		int match = this.playRound(controller);

		// Scores are stored under the lower-cased names, and the loser's score is still "1" after
		// the round.
		assertEquals("2", this.mScores.getString(match % 2 == 0 ? "ali" : "bob", null));
		assertEquals("1", this.mScores.getString(match % 2 == 0 ? "bob" : "ali", null));
	}

	/**
	 * Calls the fifth row card, then touches the back card to deal and waits for the result;
	 * returns the index in the deck where the called code showed.
	 */
	private int playRound(ActivityController<L3aytaMainActivity> controller) throws InterruptedException {
		L3aytaMainActivity game = controller.get();
		Scene scene = game.getEngine().getScene();
		Carta called = (Carta) scene.getChildByIndex(FIRST_ROW_CARD + CALLED);
		// The point is 45 across and 70 down from the card's corner.
		Touch.at(game, called.getX() + 45, called.getY() + 70);
		// A pause keeps the round: touching the called card again deals no second deck.
		controller.pause().resume();
		Touch.at(game, called.getX() + 45, called.getY() + 70);
		// The second touch after pause and resume adds nothing, so the count stays at sixteen.
		assertEquals(FIRST_DECK_CARD + 11, scene.getChildCount());

		Carta back = (Carta) scene.getChildByIndex(FIRST_DECK_CARD + 10);
		assertEquals("back", back.getCode());
		// Finds the deck index of the called code; the loop has no other stop, so the deck must
		// hold that code.
		int match = 0;
		while (!((Carta) scene.getChildByIndex(FIRST_DECK_CARD + match)).getCode().equals(called.getCode())) {
			match++;
		}
		Touch.at(game, back.getX() + 45, back.getY() + 70);
		// The deal waits between cards on its own thread and hands the result to the update thread,
		// the main thread here: nothing of it shows until that thread runs again.
		assertSame(back, scene.getChildByIndex(scene.getChildCount() - 1));
		// Polls at most 200 times at 100 ms, about 20 s; if no Text shows by then, the loop just
		// ends and the caller's checks fail.
		for (int i = 0; i < 200 && !(scene.getChildByIndex(scene.getChildCount() - 1) instanceof Text); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return match;
	}

	private static String text(Scene scene, int index) {
		return ((Text) scene.getChildByIndex(index)).getText().toString();
	}

}
