package com.quavalin.l3ayta.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Utils {

	/**
	 * The ten card codes, in the order of their tiles in the card strip.
	 */
	private static final String[] CODES = { "one", "two", "three", "four", "five", "six", "seven",
			"sota", "cabal", "rey" };

	private static final Random RANDOM = new Random();

	/**
	 * A random number from min up to max, max left out.
	 */
	public static int randomNumber(int min, int max) {
		return min + RANDOM.nextInt(max - min);
	}

	/**
	 * The codes keyed 1 to 10, in order.
	 */
	public static Map<Integer, String> orderedCarta() {
		Map<Integer, String> cartas = new LinkedHashMap<Integer, String>();
		for (int i = 0; i < CODES.length; i++) {
			cartas.put(i + 1, CODES[i]);
		}
		return cartas;
	}

	/**
	 * A shuffled deck: each code keyed by its tile index, iterated in a new random order.
	 */
	public static Map<Integer, String> dmess() {
		List<Integer> tiles = new ArrayList<Integer>();
		for (int i = 0; i < CODES.length; i++) {
			tiles.add(i);
		}
		Collections.shuffle(tiles, RANDOM);
		Map<Integer, String> cartas = new LinkedHashMap<Integer, String>();
		for (Integer tile : tiles) {
			cartas.put(tile, CODES[tile]);
		}
		return cartas;
	}

}
