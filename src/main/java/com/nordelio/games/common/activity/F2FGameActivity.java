/*
 * Drives the AndEngine lifecycle for the whole game. onLoadEngine makes the camera,
 * onLoadResources loads every resource and the saved data, and onLoadScene shows the main menu.
 * setStatus replaces the current scene with a fresh one. The Back and Menu keys, pause and resume
 * all go to the current scene, which must be an F2FScene. onDestroy releases music, then sounds,
 * then the remaining resources.
 */
package com.nordelio.games.common.activity;

import android.view.KeyEvent;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.GameInfo;
import com.nordelio.games.common.scene.F2FScene;
import com.nordelio.games.common.store.data.TableLoad;
import com.nordelio.games.res.Resource;
import com.nordelio.games.scene.GameScene;
import com.nordelio.games.scene.MainMenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: loads every resource and the saved data, shows the main menu, and hands
 * keys, pause and resume to the current scene.
 */
public class F2FGameActivity extends BaseGameActivity {

	/**
	 * SUBLEVEL_OPTION falls to setStatus's default branch and leaves the scene as it is.
	 */
	public enum Status {
		MAINMENU, GAME, SUBLEVEL_OPTION
	}
	//================================================
	//=============Variable===========================
	public Resource mResource;
	private GameScene mGameScene;
	private GameInfo mGameInfo;
	/**
	 * The field is static, so getTableLoad works without an activity reference; each
	 * onLoadResources replaces it.
	 */
	private static TableLoad mTableLoad;
	//================================================
	//==============Method============================
	@Override
	public Engine onLoadEngine() {
		// The camera is 480 by 800, with maximum move speeds of 1000 and a zoom change of 1.
		return new Engine(new SmoothCamera(0, 0, CommonConst.CAMERA_WIDTH, CommonConst.CAMERA_HEIGHT, 1000, 1000, 1));
	}

	@Override
	public void onLoadResources() {
		// The scenes and buttons read their fonts and music from mResource, so it must be loaded
		// before onLoadScene builds the menu.
		mResource = new Resource(getEngine(), this);
		mResource.loadCommonResource();
		mResource.loadMainMenuResource();
		// the main menu's title comes with the game set
		mResource.loadGameResource();
		// Reads the saved progress from SharedPreferences.
		mGameInfo = new GameInfo(this);
		mTableLoad = new TableLoad(this);
	}

	@Override
	public Scene onLoadScene() {
		return new MainMenuScene(this);
	}

	@Override
	public void onLoadComplete() {
	}

	public void setStatus(Status pStatus) {
		switch (pStatus) {
		case MAINMENU:
			getEngine().setScene(new MainMenuScene(this));
			break;
		case GAME:
			// A new GameScene is built on every call, so a replay or the next level starts from a
			// clean state; the reference is kept for getmGameScene.
			mGameScene = new GameScene(this);
			getEngine().setScene(mGameScene);
			break;
		default:
			break;
		}
	}

	public void startNextLevel() {
		setStatus(Status.GAME);
	}

	public void resetGameScene() {
		// Called when the game is left for the menu; GamePlayTest expects null afterwards.
		mGameScene = null;
	}

	public GameScene getmGameScene() {
		return mGameScene;
	}

	public GameInfo getMGameInfo() {
		return mGameInfo;
	}

	public static TableLoad getTableLoad() {
		return mTableLoad;
	}

	private F2FScene getCurrentScene() {
		// The cast throws if the engine's scene is not an F2FScene.
		return (F2FScene) getEngine().getScene();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Both keys return true, so the default activity handling does not run; F2FScene's default
		// backToUpMenu finishes the activity.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			getCurrentScene().backToUpMenu();
			return true;
		} else if (pKeyCode == KeyEvent.KEYCODE_MENU) {
			getCurrentScene().showContextMenu();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music restarts only after the activity has resumed, and onPause stops it before the
		// activity pauses.
		getCurrentScene().operSound(true);
	}

	@Override
	protected void onPause() {
		getCurrentScene().operSound(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Music is stopped and released before the sounds, and GamePlayTest checks that order in
		// the log.
		mResource.realseMusic();
		mResource.realseSound();
		mResource.releaseResource();
		super.onDestroy();
	}
}
