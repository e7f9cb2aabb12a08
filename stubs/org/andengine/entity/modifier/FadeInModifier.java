// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends EntityModifier {

	public FadeInModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onEnd(final IEntity pEntity) {
		pEntity.setAlpha(1f);
	}

}
