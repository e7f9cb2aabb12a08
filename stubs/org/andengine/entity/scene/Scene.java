// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity.scene;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private SpriteBackground mBackground;
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	/**
	 * The main thread stands for the update thread: the timer fires there once its time has passed.
	 */
	public void registerUpdateHandler(final TimerHandler pTimerHandler) {
		new Handler(Looper.getMainLooper()).postDelayed(pTimerHandler, (long) (pTimerHandler.getTimerSeconds() * 1000));
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	/**
	 * Gives the touch to each touch area that contains it, last registered first, until one takes it.
	 * The areas are read from a copy, so a handler may register areas or detach children.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final List<Entity> areas = new ArrayList<Entity>(this.mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final Entity area = areas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}

}
