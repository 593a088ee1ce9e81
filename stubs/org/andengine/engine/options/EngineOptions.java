// Stand-in for AndEngine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private ScreenOrientation mScreenOrientation;
	private Camera mCamera;
	private AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Drops the fullscreen flag and resolution policy, which AndEngine keeps.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}
}
