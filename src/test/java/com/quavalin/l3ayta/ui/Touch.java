package com.quavalin.l3ayta.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Touches a game activity's view at a point, as a user's finger does.
 */
final class Touch {

	static void at(Activity activity, float x, float y) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

}
