// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.entity;

public interface IEntity {

	public void setPosition(float pX, float pY);

	public void setAlpha(float pAlpha);

	public void setRotation(float pRotation);

}
