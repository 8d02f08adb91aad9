// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
	// ===========================================================
	// Fields
	// ===========================================================

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameTime;

	/** The frame loop: every 16 ms while resumed, the engine is updated with the time since the last run. */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastFrameTime) / 1000f;
			mLastFrameTime = now;
			mHandler.postDelayed(this, 16);
			mEngine.onUpdate(secondsElapsed);
		}
	};

	// ===========================================================
	// Methods
	// ===========================================================

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	/**
	 * Unlike AndEngine, which loads resources and the scene on the first resume once the window
	 * has focus, this stub loads them all here in onCreate.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 16);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mFrame);
	}

	public Engine getEngine() {
		return mEngine;
	}
}
