package com.nordelio.games.common.scene.dialog;

import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.scene.F2FScene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;

/**
 * The end-of-game dialog over the game scene; each game lays it out in loadScene, and its
 * buttons call closeBtn.
 */
public abstract class PortraitGameOverDialog extends CameraScene {

	public enum BtnType {
		MENU_BTN, REPLAY_BTN, NEXTLEVEL_BTN
	}

	protected F2FGameActivity mContext;

	public PortraitGameOverDialog(Camera pCamera, F2FGameActivity pContext, boolean pIsThreeBtn, boolean pIsSucceed,
			String plevelText, int pHightScore, int pScore, boolean pHaveShopBtn) {
		super(1, pCamera);
		this.mContext = pContext;
		loadScene(pIsThreeBtn, pHaveShopBtn, plevelText, pHightScore, pScore, pIsSucceed);
	}

	public abstract void loadScene(boolean pIsThreeBtn, boolean pHaveShopBtn, String plevelText,
			int pHightScore, int pScore, boolean pIsSucceed);

	/**
	 * Closes the dialog, then hands the button to the scene under it.
	 */
	public void closeBtn(BtnType pBtnType) {
		final F2FScene parent = (F2FScene) getParentScene();
		parent.clearChildScene();
		switch (pBtnType) {
		case MENU_BTN:
			parent.onMenuBtn();
			break;
		case REPLAY_BTN:
			parent.onReplayBtn();
			break;
		case NEXTLEVEL_BTN:
			parent.onNextLevelBtn();
			break;
		}
	}
}
