// Stand-in for AndEngine.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
			String pAssetPath) throws IOException {
		// Only checks the asset opens, unlike AndEngine, which prepares a MediaPlayer from it.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
