// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * Moves the entity along its path; here it ends at the path's last point at once.
 */
public class PathModifier extends EntityModifier {

	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		this.mPath = pPath;
	}

	@Override
	protected void onEnd(final IEntity pEntity) {
		final int last = this.mPath.mXs.size() - 1;
		if (last >= 0) {
			pEntity.setPosition(this.mPath.mXs.get(last), this.mPath.mYs.get(last));
		}
	}

	public static class Path {

		private final List<Float> mXs;
		private final List<Float> mYs;

		public Path(final int pCapacity) {
			this.mXs = new ArrayList<Float>(pCapacity);
			this.mYs = new ArrayList<Float>(pCapacity);
		}

		public Path to(final float pX, final float pY) {
			this.mXs.add(pX);
			this.mYs.add(pY);
			return this;
		}

	}

}
