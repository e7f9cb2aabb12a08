// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * There is no frame clock here: a modifier tells its listener it started, sets the end state and
 * tells it it finished.
 */
public abstract class EntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;

	/**
	 * The duration is taken as given; nothing here waits for it.
	 */
	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public void runOn(final IEntity pEntity) {
		if (this.mListener != null) {
			this.mListener.onModifierStarted(this, pEntity);
		}
		this.onEnd(pEntity);
		if (this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
	}

	protected abstract void onEnd(IEntity pEntity);

}
