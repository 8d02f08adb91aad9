/*
 * Checks the launch state right after setup: a MainMenuScene whose background sprite is 480 wide,
 * title and Play sprites as wide as their texture regions, a "Sound On" text, and the background
 * music resumed.
 */
package com.nordelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nordelio.games.res.Resource;
import com.nordelio.games.scene.MainMenuScene;

import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The program's start: the launcher activity shows the main menu. */
public class StartTest extends GameTestBase {

	@Test
	public void startShowsMainMenu() {
		assertTrue(scene() instanceof MainMenuScene);
		final AutoParallaxBackground background = (AutoParallaxBackground) scene().getBackground();
		final Sprite backgroundSprite = (Sprite) background.getParallaxEntities().get(0).getShape();
		assertEquals(480, backgroundSprite.getWidth(), 0);
		final Sprite title = (Sprite) scene().getLayer(1).getEntity(0);
		final Sprite play = (Sprite) scene().getLayer(1).getEntity(1);
		assertEquals(mActivity.mResource.getTextureRegionByKey(Resource.TEXTURE.GAME_MAINMENU_TITLE.mKey).getWidth(), title.getWidth(), 0);
		assertEquals(mActivity.mResource.getTextureRegionByKey(Resource.TEXTURE.BUTTON_STARTGAME.mKey).getWidth(), play.getWidth(), 0);
		assertNotNull(findText(scene(), "Sound On"));
		// The audio stub logs "resume " plus the asset path under the tag AndEngine, so this shows
		// Music.resume was called on that asset.
		assertTrue(logs("AndEngine").contains("resume audio/music/backmusic.mp3"));
	}
}
