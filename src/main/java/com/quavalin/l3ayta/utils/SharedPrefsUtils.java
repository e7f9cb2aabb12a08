package com.quavalin.l3ayta.utils;

import android.content.Context;

public class SharedPrefsUtils {

	/**
	 * The app's own preferences file, apart from the default one where the scores are kept.
	 */
	private static final String PREFS_NAME = "com.quavalin.l3ayta";

	/**
	 * The string saved under the key, or the key itself when nothing is saved.
	 */
	public static String load(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, key);
	}

}
