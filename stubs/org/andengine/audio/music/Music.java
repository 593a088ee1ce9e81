// Stand-in for AndEngine.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	/**
	 * Ignored here; AndEngine sets the player looping.
	 */
	public void setLooping(boolean pLooping) {
	}
}
