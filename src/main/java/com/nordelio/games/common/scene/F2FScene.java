package com.nordelio.games.common.scene;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.res.Resource;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Base of the game's scenes: the activity's keys and the dialogs call the hooks below, which a
 * scene overrides where it has something to do.
 */
public abstract class F2FScene extends Scene implements Scene.IOnSceneTouchListener {
	//================================================
	//=============Variable===========================
	protected F2FGameActivity mContext;
	public int mScore = 0;
	public int mMeter = 0;
	//================================================
	//==============Method============================
	public F2FScene(int pLayerCount, F2FGameActivity pContext) {
		super(pLayerCount);
		this.mContext = pContext;
	}

	public abstract void loadScene();

	public void enableSceneTouch() {
		this.setOnSceneTouchListener(this);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	public void back() {
	}

	/**
	 * Back key; on a top scene it leaves the game.
	 */
	public void backToUpMenu() {
		mContext.finish();
	}

	public void rePlayGame() {
	}

	public void showContextMenu() {
	}

	public void clearContextMenu() {
	}

	public ContextMenuScene getmContextMenuScene() {
		return null;
	}

	public void enableHud() {
	}

	public void disableHud() {
	}

	public void setChildSceneClick(boolean pIsChildSceneClick) {
	}

	public void onMenuBtn() {
	}

	public void onReplayBtn() {
	}

	public void onNextLevelBtn() {
	}

	public void onTextDialogOKBtn() {
	}

	public void onTextDialogCancelBtn() {
	}

	public void onImageDialogCancelBtn() {
	}

	public void showHelpDialog() {
	}

	/**
	 * Called as the activity resumes (true) or pauses (false).
	 */
	public void operSound(boolean pGameResumed) {
		if (CommonConst.GAME_MUSIC_ON) {
			if (pGameResumed)
				mContext.mResource.playMusic(Resource.MUSICTURE.BACKGROUD_MUSIC);
			else
				mContext.mResource.pauseMusic(Resource.MUSICTURE.BACKGROUD_MUSIC);
		}
	}
}
