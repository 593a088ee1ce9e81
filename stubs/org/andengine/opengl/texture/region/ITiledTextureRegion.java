// Stand-in for AndEngine.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion {
	float getWidth();

	float getHeight();
}
