/*
 * Checks Utils's random helpers: that a shuffled deck keeps each code under its tile index and
 * changes order, and that randomNumber stays in its half-open range and reaches every value in it.
 */
package com.quavalin.l3ayta.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class UtilsTest {

	private static final List<String> CODES = Arrays.asList("one", "two", "three", "four", "five",
			"six", "seven", "sota", "cabal", "rey");

	@Test
	public void dmessHoldsEachCodeOnceUnderItsTileInAChangingOrder() {
		Map<Integer, String> deck = Utils.dmess();
		assertEquals(10, deck.size());
		for (Map.Entry<Integer, String> entry : deck.entrySet()) {
			// The key is a tile index, so it must be the code's position in CODES.
			assertEquals(CODES.get(entry.getKey()), entry.getValue());
		}

		List<Integer> first = new ArrayList<Integer>(deck.keySet());
		List<Integer> other = first;
		// Up to twenty more shuffles are tried, so the test fails only if all of them come out in
		// the same order as the first.
		for (int i = 0; i < 20 && other.equals(first); i++) {
			other = new ArrayList<Integer>(Utils.dmess().keySet());
		}
		assertNotEquals(first, other);
	}

	@Test
	public void randomNumberStaysWithinItsBounds() {
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 1000; i++) {
			int number = Utils.randomNumber(1, 11);
			assertTrue(number >= 1 && number < 11);
			seen.add(number);
		}
		// With 1000 draws over ten values, every value from 1 to 10 should show up.
		assertEquals(10, seen.size());
	}

}
