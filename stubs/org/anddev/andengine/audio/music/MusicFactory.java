// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	/** Only checks that the asset opens. */
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		Music music = new Music(pAssetPath);
		pMusicManager.add(music);
		return music;
	}
}
