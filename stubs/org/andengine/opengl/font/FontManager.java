// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.opengl.font;

/**
 * Without GL there are no font textures to upload.
 */
public class FontManager {

}
