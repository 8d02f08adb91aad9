// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mLooping;

	Music(String pAssetPath) {
		super(pAssetPath);
	}

	public void resume() {
		onStateChange(true, "resume");
	}

	public boolean isPlaying() {
		return isPlayingState();
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

}
