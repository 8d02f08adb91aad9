// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;

	public Engine(Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	/**
	 * Takes seconds and updates only the scene, unlike AndEngine's Engine.onUpdate, which takes
	 * nanoseconds and also runs the engine's own update handlers and the camera.
	 */
	public void onUpdate(float pSecondsElapsed) {
		if(mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Hands DOWN / MOVE / UP to the current scene, in camera coordinates. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		int action = pMotionEvent.getActionMasked();
		if(action != TouchEvent.ACTION_DOWN && action != TouchEvent.ACTION_MOVE && action != TouchEvent.ACTION_UP) {
			return true;
		}
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if(pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * mCamera.getWidth() / pView.getWidth();
			y = y * mCamera.getHeight() / pView.getHeight();
		}
		if(mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(action, x + mCamera.getMinX(), y + mCamera.getMinY()));
		}
		return true;
	}
}
