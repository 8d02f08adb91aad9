/*
 * Builds the main menu's sound toggle, a text button whose label follows the shared
 * CommonConst.GAME_MUSIC_ON flag. The constructor only stores the scene and the layer, so
 * createButtons must run afterwards to add the button and make it touchable. A touch flips the
 * flag, starts or pauses the background music, and relabels the button.
 */
package com.nordelio.games.common;

import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.res.Resource;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The main menu's own buttons: one that turns the game's sound on and off.
 */
public class MainMenuButtons {
	//================================================
	//=============Variable===========================
	private F2FGameActivity mContext;
	private Scene mScene;
	private int mLayerIndex;
	private ChangeableText mSoundButton;
	//================================================
	//==============Method============================
	public MainMenuButtons(F2FGameActivity pContext, Scene pScene, int pLayerIndex) {
		this.mContext = pContext;
		this.mScene = pScene;
		this.mLayerIndex = pLayerIndex;
	}

	public void createButtons() {
		// The capacity of 9 characters fits "Sound Off", the longer of the two labels.
		mSoundButton = new ChangeableText(0, 0, mContext.mResource.getBaseFontByKey(Resource.FONT.MAINMENU_PLAY.mKey),
				getSoundText(), 9) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN flips the flag, so one tap toggles once; returning true also
				// consumes the move and up events.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					switchSound();
				return true;
			}
		};
		// The button is centred across the 480-wide camera, with its top at 800 - 150 * 1 = 650.
		mSoundButton.setPosition((CommonConst.CAMERA_WIDTH - mSoundButton.getWidth()) / 2,
				CommonConst.CAMERA_HEIGHT - 150 * CommonConst.RALE_SAMALL_VALUE);
		mScene.getLayer(mLayerIndex).addEntity(mSoundButton);
		// Without this registration, onAreaTouched is never called.
		mScene.getLayer(mLayerIndex).registerTouchArea(mSoundButton);
	}

	private String getSoundText() {
		return CommonConst.GAME_MUSIC_ON ? "Sound On" : "Sound Off";
	}

	private void switchSound() {
		// The flag is static, so F2FScene.operSound and every later scene see the new value.
		CommonConst.GAME_MUSIC_ON = !CommonConst.GAME_MUSIC_ON;
		if (CommonConst.GAME_MUSIC_ON)
			mContext.mResource.playMusic(Resource.MUSICTURE.BACKGROUD_MUSIC);
		else
			mContext.mResource.pauseMusic(Resource.MUSICTURE.BACKGROUD_MUSIC);
		mSoundButton.setText(getSoundText());
	}
}
