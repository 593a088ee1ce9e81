// Stand-in for AndEngine.
package org.andengine.engine.camera;

public class Camera {
	private float mWidth;
	private float mHeight;

	/**
	 * Ignores pX and pY, unlike AndEngine, which keeps the camera's origin.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
