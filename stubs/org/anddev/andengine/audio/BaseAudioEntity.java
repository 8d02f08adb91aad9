// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.audio;

import android.util.Log;

/** Nothing is decoded or heard: keeps whether it plays and logs "<verb> <asset path>" with tag AndEngine. A released one ignores every call. */
public abstract class BaseAudioEntity {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mReleased;

	protected BaseAudioEntity(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		onStateChange(true, "play");
	}

	public void pause() {
		onStateChange(false, "pause");
	}

	public void stop() {
		onStateChange(false, "stop");
	}

	public void release() {
		onStateChange(false, "release");
		mReleased = true;
	}

	protected boolean isPlayingState() {
		return mPlaying;
	}

	protected void onStateChange(boolean pPlaying, String pVerb) {
		if(mReleased) {
			return;
		}
		mPlaying = pPlaying;
		Log.i("AndEngine", pVerb + " " + mAssetPath);
	}
}
