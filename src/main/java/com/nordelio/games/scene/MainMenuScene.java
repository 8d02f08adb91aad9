/*
 * Builds the main menu as a scene: a full-screen background image, a title and a start button on
 * layer 1, then a MainMenuButtons set that is given layer index 2. The constructor runs loadScene,
 * which builds these in that order, so everything is in place once construction returns. Touching
 * the start button unloads the menu textures and switches the activity's status to SUBLEVEL_OPTION
 * or GAME, depending on PortConst.enableSubLevelOption.
 */
package com.nordelio.games.scene;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.MainMenuButtons;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseSprite;
import com.nordelio.games.common.scene.F2FScene;
import com.nordelio.games.res.PortConst;
import com.nordelio.games.res.Resource;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MainMenuScene extends F2FScene{
	
	//================================================
	//=============Variable===========================
	private MainMenuButtons mMainMenuButtons;
	//================================================
	//==============Method============================
	public MainMenuScene(F2FGameActivity pContext) {
		super(3, pContext);
		// Building inside the constructor means mContext, set through super, must already be
		// usable, and getMainMenuButtons returns a built set right after construction.
		loadScene();
	}
	
	@Override
	public void loadScene() {
		initBackgroudScene(this);
		initPlayButton(this, 1);
		initMenuSprites(this, 1);
	}
	
	public MainMenuButtons getMainMenuButtons(){
		return mMainMenuButtons;
	}
	
	private void initBackgroudScene(Scene pScene){
		
		TextureRegion textureRegion = this.mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.GAME_BACKGROUND.mKey);
		
		final float parallaxChangePerSecond = 5;
		
		// The black colour and the rate of 5 per second are given here, but the single entity
		// below has parallax factor 0, so its offset stays at zero and the image does not scroll.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, parallaxChangePerSecond);

		// The sprite is stretched to the full camera size, so it covers the background colour
		// completely, whatever the texture's own size.
		final ParallaxBackground.ParallaxEntity parallaxBackWall_NEW_MAIN = new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, CommonConst.CAMERA_WIDTH, CommonConst.CAMERA_HEIGHT, textureRegion)); 
		autoParallaxBackground.addParallaxEntity(parallaxBackWall_NEW_MAIN);
		pScene.setBackground(autoParallaxBackground);
		
	}
	
	private void initMenuSprites(Scene pScene, int pLayerIndex) {
		
		// The button set is built in two steps: construct it with the activity, this scene and
		// layer 2, then call createButtons.
		mMainMenuButtons = new MainMenuButtons(mContext, this, 2);
		mMainMenuButtons.createButtons();
		
	}
	
	private void initPlayButton(Scene pScene, int pLayerIndex) {
		
		//=============Logo================
		
		TextureRegion gameTitleRegion = this.mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.GAME_MAINMENU_TITLE.mKey);
		
		// Sizes are the texture size times RALE_SAMALL_VALUE; the title is centred horizontally.
		// For example, a camera width of 480 and a scaled width of 300 give titlePX 90.
		float titleWidth = gameTitleRegion.getWidth() * CommonConst.RALE_SAMALL_VALUE;
		float titleHeight = gameTitleRegion.getHeight() * CommonConst.RALE_SAMALL_VALUE;
		float titlePX = (CommonConst.CAMERA_WIDTH - titleWidth) / 2;
		// The title is centred vertically, then raised by 90 scaled units so that it sits above
		// the middle of the screen.
		float titlePY = (CommonConst.CAMERA_HEIGHT - titleHeight) / 2 - 90 * CommonConst.RALE_SAMALL_VALUE;
		
		final Sprite titleSpr = new Sprite(titlePX, titlePY, titleWidth, titleHeight, gameTitleRegion);
		pScene.getLayer(pLayerIndex).addEntity(titleSpr);
		
		//================================
		
		
		//=============Play Button=====================
		
		TextureRegion startGameRegion = this.mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.BUTTON_STARTGAME.mKey);
		
		final float bntPlayWidth = startGameRegion.getWidth() * CommonConst.RALE_SAMALL_VALUE;  
		final float bntPlayHeight = startGameRegion.getHeight() * CommonConst.RALE_SAMALL_VALUE;  
		final float bntPlayPX = (CommonConst.CAMERA_WIDTH - bntPlayWidth) / 2;
		// The button's top edge is 55 scaled units below the screen centre, keeping it under the
		// title.
		final float bntPlayPY = CommonConst.CAMERA_HEIGHT/2 + 55 * CommonConst.RALE_SAMALL_VALUE;
		
		final Sprite mStartGame = new BaseSprite(bntPlayPX, bntPlayPY, bntPlayWidth, bntPlayHeight, startGameRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// This runs for any touch action on the button, and the menu textures are unloaded
				// before the status changes.
				mContext.mResource.unloadMenuTextures();
				if(PortConst.enableSubLevelOption){
					mContext.setStatus(F2FGameActivity.Status.SUBLEVEL_OPTION);
				}else{
					mContext.setStatus(F2FGameActivity.Status.GAME);
				}
				return true;
			}
		};
		pScene.getLayer(pLayerIndex).addEntity(mStartGame);
		// Adding the entity only draws it; registering it as a touch area is what makes
		// onAreaTouched receive events.
		pScene.getLayer(pLayerIndex).registerTouchArea(mStartGame);
		
		//====================================================
	}
	
}
