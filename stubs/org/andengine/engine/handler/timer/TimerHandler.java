// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.engine.handler.timer;

/**
 * Calls its callback once, when the scene it is registered on has let its seconds pass.
 */
public class TimerHandler implements Runnable {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	public float getTimerSeconds() {
		return this.mTimerSeconds;
	}

	@Override
	public void run() {
		this.mTimerCallback.onTimePassed(this);
	}

}
