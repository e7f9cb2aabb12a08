/*
 * Checks that the package's launch intent opens the menu and that each menu button starts its
 * game.
 */
package com.quavalin.l3ayta.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void theLauncherStartsTheMenuAndEachButtonOpensItsGame() {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric builds this intent from the manifest, so a wrong launcher entry shows up
		// here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

		menu.findViewById(R.id.l3aytaBtn).performClick();
		// getNextStartedActivity takes the intent off the list, so the next check sees only the
		// second button's start.
		assertEquals(L3aytaMainActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.kharba9Btn).performClick();
		assertEquals(Kharba9Activity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

}
