/*
 * The pause menu shown over a game scene, holding the Resume and Help text items on its single
 * layer. Each touch is passed to the parent scene through getParentScene, so the menu must be set
 * as a child of an F2FScene before it can be touched. The items are built once, in the
 * constructor. GamePlayTest shows that the same instance comes back on a second Menu press.
 */
package com.nordelio.games.common.scene;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseFont;
import com.nordelio.games.res.Resource;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The Menu key's menu over a paused game: Resume closes it, Help shows the game's help.
 */
public class ContextMenuScene extends CameraScene {
	//================================================
	//=============Variable===========================
	private F2FGameActivity mContext;
	//================================================
	//==============Method============================
	public ContextMenuScene(Camera pCamera, F2FGameActivity pContext) {
		// With one layer, getTopLayer below is that layer.
		super(1, pCamera);
		this.mContext = pContext;
		loadScene(true);
	}

	/**
	 * Builds the items the first time; afterwards the menu is shown again as it is.
	 */
	public void loadScene(boolean pIsFirstLoad) {
		// Calling again with true would add a second pair of items and touch areas.
		if (!pIsFirstLoad)
			return;
		// Both items share the game-over button font.
		final BaseFont font = mContext.mResource.getBaseFontByKey(Resource.FONT.GAMEOVER_BUTTON.mKey);
		final ChangeableText resume = new ChangeableText(0, 0, font, "Resume") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The parent's clearContextMenu decides what closing the menu does to the game.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					((F2FScene) ContextMenuScene.this.getParentScene()).clearContextMenu();
				return true;
			}
		};
		final ChangeableText help = new ChangeableText(0, 0, font, "Help") {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					((F2FScene) ContextMenuScene.this.getParentScene()).showHelpDialog();
				return true;
			}
		};
		// With the 800-high camera, Resume sits at y = 400 - 100 = 300 and Help at 420, both
		// centred across the width.
		resume.setPosition((CommonConst.CAMERA_WIDTH - resume.getWidth()) / 2, CommonConst.CAMERA_HEIGHT / 2 - 100 * CommonConst.RALE_SAMALL_VALUE);
		help.setPosition((CommonConst.CAMERA_WIDTH - help.getWidth()) / 2, CommonConst.CAMERA_HEIGHT / 2 + 20 * CommonConst.RALE_SAMALL_VALUE);
		getTopLayer().addEntity(resume);
		getTopLayer().addEntity(help);
		// Only registered items receive onAreaTouched.
		registerTouchArea(resume);
		registerTouchArea(help);
	}

	/**
	 * Closes the menu; the scene under it goes on in pStatus.
	 */
	public void clearContextMenu(F2FGameActivity.Status pStatus) {
		// This removes whatever child scene the parent holds, which is this menu while it is
		// shown.
		getParentScene().clearChildScene();
	}
}
