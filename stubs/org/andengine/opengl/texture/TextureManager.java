// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.opengl.texture;

/**
 * Without GL there are no textures to upload.
 */
public class TextureManager {

}
