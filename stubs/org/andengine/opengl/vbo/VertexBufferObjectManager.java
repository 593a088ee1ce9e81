// Stand-in for AndEngine.
package org.andengine.opengl.vbo;

/**
 * Empty here; AndEngine's manager tracks GL buffers.
 */
public class VertexBufferObjectManager {
}
