// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.opengl.vbo;

/**
 * Without GL there are no vertex buffers to manage.
 */
public class VertexBufferObjectManager {

}
