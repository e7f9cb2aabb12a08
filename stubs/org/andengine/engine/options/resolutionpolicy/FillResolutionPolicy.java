// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Fills the whole view with the camera's picture.
 */
public class FillResolutionPolicy {

}
