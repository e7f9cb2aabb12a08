// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {

	private final float mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null);
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onEnd(final IEntity pEntity) {
		pEntity.setRotation(this.mToRotation);
	}

}
