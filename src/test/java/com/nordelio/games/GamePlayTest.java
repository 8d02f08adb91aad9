/*
 * Plays each feature through the real activity under Robolectric, using helpers and the
 * mController and mActivity fields of GameTestBase. The tests check what the player would see and
 * hear: the entities and texts in the scenes, and the lines logged under the tags "AndEngine"
 * (sound and music) and "GoogleAnalyticsTracker" (page views). Two tests destroy the activity: one
 * then builds it again to check what was saved, and the other checks what was released.
 */
package com.nordelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseSprite;
import com.nordelio.games.common.scene.ContextMenuScene;
import com.nordelio.games.common.scene.dialog.ImageDialog;
import com.nordelio.games.res.Resource;
import com.nordelio.games.scene.GameScene;
import com.nordelio.games.scene.MainMenuScene;
import com.nordelio.games.util.MyPortraitGameOverDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The game's features, each played through the activity. */
public class GamePlayTest extends GameTestBase {

	/**
	 * This music path is matched in the "stop" and "release" log lines.
	 */
	private static final String MUSIC = "audio/music/backmusic.mp3";

	private void key(int pKeyCode) {
		// A full press is a down event followed by an up event; the activity's onKeyDown acts on
		// the down.
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
	}

	private static List<String> texts(MyPortraitGameOverDialog pDialog) {
		final List<String> texts = new ArrayList<String>();
		// Texts are collected in the order of the dialog's layer 0, which
		// gameOverDialogShowsResultsAndRetryStartsNewGame relies on: title, score, best and
		// average, with buttons at 4 and 5.
		for (IShape shape : entities(pDialog, 0, ChangeableText.class))
			texts.add(((ChangeableText) shape).getText());
		return texts;
	}

	@Test
	public void playOpensGame() {
		final GameScene game = play();
		assertEquals(7, entities(game, 1, AnimatedSprite.class).size());
		assertEquals(2, toilets(game).size());
		// The score text, found by searching for "0", shows five digits, so a score of 1 reads
		// "00001".
		assertEquals("00000", findText(game, "0").getText());
		// The start sound plays because sound is on by default.
		assertTrue(logs("AndEngine").contains("play audio/sound/start.mp3"));
	}

	@Test
	public void rightSwipeScoresAndPersonFliesOff() {
		final GameScene game = play();
		// As the two swipe tests show, true makes the correct swipe and false the wrong one.
		final AnimatedSprite person = swipeFront(game, true);
		assertEquals("00001", findText(game, "0").getText());
		assertTrue(logs("AndEngine").contains("play audio/sound/moveright.mp3"));
		// The scored person is given a horizontal speed, and within 400 frames it is hidden with
		// no dialog opened.
		assertNotEquals(0, person.getVelocityX(), 0);
		frames(400);
		assertFalse(person.isVisible());
		assertNull(game.getChildScene());
	}

	@Test
	public void wrongSwipePlaysFailSoundAndEndsGame() {
		final GameScene game = play();
		final AnimatedSprite person = swipeFront(game, false);
		frames(300);
		// The fail sound depends on the front person's tile: tile 0 plays man.mp3 and any other
		// tile plays women.mp3.
		assertTrue(logs("AndEngine").contains(person.getCurrentTileIndex() == 0
				? "play audio/sound/man.mp3" : "play audio/sound/women.mp3"));
		assertTrue(game.getChildScene() instanceof MyPortraitGameOverDialog);
		// A wrong swipe adds no point.
		assertEquals("00000", findText(game, "0").getText());
	}

	@Test
	public void frontFallingOffBottomEndsGame() {
		final GameScene game = play();
		swipeFront(game, true);
		// With no further swipe, 5000 frames let the front person fall past the bottom.
		frames(5000);
		// The die image is told apart from the other layer-0 sprites only by having the DIE
		// region's width.
		final float dieWidth = mActivity.mResource.getTextureRegionByKey(Resource.TEXTURE.DIE.mKey).getWidth();
		boolean dieShown = false;
		for (IShape shape : entities(game, 0, BaseSprite.class))
			dieShown |= shape.getWidth() == dieWidth && shape.isVisible();
		assertTrue(dieShown);
		assertTrue(game.getChildScene() instanceof MyPortraitGameOverDialog);
		// a menu opened over the result and resumed leaves the game over
		key(KeyEvent.KEYCODE_MENU);
		tap(findText(game.getChildScene(), "Resume"));
		frames(500);
		// Opening the menu over the result and resuming must not play the game-over sound a second
		// time.
		assertEquals(1, Collections.frequency(logs("AndEngine"), "play audio/sound/gameover.mp3"));
	}

	@Test
	public void everyFifteenPointsAnEventRuns() throws Exception {
		final GameScene game = play();
		// with two toilets the event is always a new toilet, of a type not on screen yet
		for (int score = 15; score <= 75; score += 30)
			event(game, 0, score);
		// The two starting toilets plus one new type from each event at 15, 45 and 75 give 5
		// types.
		assertEquals(5, toiletTypes(game).size());

		// An event of type 2 at 105 shows entity 1 of layer 2 and hides it again within 600
		// frames.
		event(game, 2, 105);
		final IShape light = game.getLayer(2).getEntity(1);
		assertTrue(light.isVisible());
		frames(600);
		assertFalse(light.isVisible());

		// An event of type 3 at 135 turns exactly one toilet to 180 degrees.
		event(game, 3, 135);
		frames(250);
		int turned = 0;
		for (AnimatedSprite toilet : toilets(game))
			turned += toilet.getRotation() == 180 ? 1 : 0;
		assertEquals(1, turned);
		// The test waits real time as well as frames before checking that every toilet is back at
		// 0.
		Thread.sleep(1100);
		frames(300);
		for (AnimatedSprite toilet : toilets(game))
			assertEquals(0, toilet.getRotation(), 0);

		final List<Boolean> onLeft = new ArrayList<Boolean>();
		for (AnimatedSprite toilet : toilets(game))
			onLeft.add(toilet.getX() < CommonConst.CAMERA_WIDTH / 2);
		event(game, 1, 165);
		frames(350);
		int moved = 0;
		for (int i = 0; i < onLeft.size(); i++)
			moved += onLeft.get(i) != toilets(game).get(i).getX() < CommonConst.CAMERA_WIDTH / 2 ? 1 : 0;
		assertEquals(2, moved);
	}

	@Test
	public void gameOverDialogShowsResultsAndRetryStartsNewGame() {
		// The time is taken before play, so the average bound below covers the whole game.
		final long started = System.currentTimeMillis();
		final GameScene game = play();
		swipeFront(game, true);
		frames(400);
		swipeFront(game, false);
		frames(300);
		final MyPortraitGameOverDialog dialog = (MyPortraitGameOverDialog) game.getChildScene();
		final List<String> texts = texts(dialog);
		assertEquals("Game Over", texts.get(0));
		assertEquals("Score: 1", texts.get(1));
		assertEquals("Best: 1", texts.get(2));
		// points per played second; the count starts at 1 with the first touch
		final List<String> averages = new ArrayList<String>();
		// The average is round(score / seconds * 10) / 10 for any whole-second count the game may
		// have lasted; 1 point over 3 seconds gives round(3.33) / 10, which shows as "Average:
		// 0.3".
		for (int seconds = 1; seconds <= 1 + (System.currentTimeMillis() - started) / 1000; seconds++)
			averages.add("Average: " + Math.round(1f / seconds * 10) / (float) 10);
		assertTrue(texts.get(3), averages.contains(texts.get(3)));
		// For this loss the result code is 2, with score 1, meter 0 and both level indices 0.
		assertTrue(logs("GoogleAnalyticsTracker").contains("page view /game_0_0/result_2/score_1/meter_0"));

		// the last row is Retry
		tap(entities(dialog, 0, ChangeableText.class).get(5));
		// Retry must give a new GameScene whose score is back to zero.
		frames(50);
		assertTrue(scene() instanceof GameScene);
		assertNotEquals(game, scene());
		assertEquals("00000", findText(scene(), "0").getText());
	}

	@Test
	public void gameOverMenuReturnsToMainMenu() {
		final MyPortraitGameOverDialog dialog = loseWithScore(play(), 0);
		// Entry 4 of the dialog's texts is the Menu row.
		tap(entities(dialog, 0, ChangeableText.class).get(4));
		frames(50);
		assertTrue(scene() instanceof MainMenuScene);
		// Leaving for the menu clears the activity's game reference.
		assertNull(mActivity.getmGameScene());
	}

	@Test
	public void bestScoreStarsLevelAndGoldSurviveRestart() {
		loseWithScore(play(), 4);
		// The activity is destroyed and a new one is built, so the values below come from
		// SharedPreferences rather than memory.
		mController.pause().stop().destroy();
		mController = Robolectric.buildActivity(F2FGameActivity.class).setup();
		mActivity = mController.get();
		assertEquals(4, mActivity.getMGameInfo().getMaxLevelScoreByIndex(0, 0, 0));
		final SharedPreferences info = mActivity.getSharedPreferences("game_info", Context.MODE_PRIVATE);
		// A score of 4 earns all STAR_NUM stars and opens inside level 1, and with store mode on
		// the score is added to the player's gold.
		assertEquals(CommonConst.STAR_NUM, info.getInt("star_0_0_0", 0));
		assertTrue(info.getBoolean("enable_0_0_1", false));
		assertEquals(4, F2FGameActivity.getTableLoad().getmPersonalAccountTable().getPersonalAccountList().get(0).getGolden_count());
	}

	@Test
	public void backLeavesGameThenQuits() {
		play();
		// The first Back leaves the game for the menu and sends "/play_end0_0/back_<n>" as the
		// first logged page, with n below 60.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof MainMenuScene);
		final String page = logs("GoogleAnalyticsTracker").get(0);
		assertTrue(page, page.startsWith("page view /play_end0_0/back_"));
		assertTrue(page, Long.parseLong(page.substring(page.lastIndexOf('_') + 1)) < 60);
		assertFalse(mActivity.isFinishing());
		// A second Back on the menu finishes the activity.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void menuKeyPausesGameWithResumeAndHelp() {
		final GameScene game = play();
		swipeFront(game, true);
		frames(400);
		key(KeyEvent.KEYCODE_MENU);
		final ContextMenuScene menu = (ContextMenuScene) game.getChildScene();
		final float frontY = front(game).getY();
		frames(500);
		// While the menu is shown, the front person does not move across 500 frames; after Resume
		// it moves again.
		assertEquals(frontY, front(game).getY(), 0);
		tap(findText(menu, "Resume"));
		assertNull(game.getChildScene());
		frames(100);
		assertNotEquals(frontY, front(game).getY(), 0);

		key(KeyEvent.KEYCODE_MENU);
		// A second Menu press shows the same menu instance again.
		assertEquals(menu, game.getChildScene());
		tap(findText(menu, "Help"));
		assertTrue(game.getChildScene() instanceof ImageDialog);
		// A touch anywhere, here at (10, 10), closes the help image.
		touch(android.view.MotionEvent.ACTION_DOWN, 10, 10);
		assertNull(game.getChildScene());
	}

	@Test
	public void soundButtonSwitchesSoundAndMusic() {
		// The label reads "Sound On" because the shared flag is on.
		final ChangeableText button = findText(scene(), "Sound On");
		tap(button);
		assertEquals("Sound Off", button.getText());
		assertFalse(mActivity.mResource.getMusicByKey(Resource.MUSICTURE.BACKGROUD_MUSIC.mKey).isPlaying());
		final GameScene game = play();
		swipeFront(game, true);
		// With sound off, neither the move sound nor the start sound is played.
		assertFalse(logs("AndEngine").contains("play audio/sound/moveright.mp3"));
		assertFalse(logs("AndEngine").contains("play audio/sound/start.mp3"));

		key(KeyEvent.KEYCODE_BACK);
		// With sound switched back on, pausing and resuming the controller pause and restart the
		// music through operSound.
		tap(findText(scene(), "Sound Off"));
		assertTrue(mActivity.mResource.getMusicByKey(Resource.MUSICTURE.BACKGROUD_MUSIC.mKey).isPlaying());
		mController.pause();
		assertFalse(mActivity.mResource.getMusicByKey(Resource.MUSICTURE.BACKGROUD_MUSIC.mKey).isPlaying());
		mController.resume();
		assertTrue(mActivity.mResource.getMusicByKey(Resource.MUSICTURE.BACKGROUD_MUSIC.mKey).isPlaying());
	}

	@Test
	public void quittingReleasesMusicSoundsAndResources() {
		// onDestroy releases the music and then every sound listed in SOUNDTURE.
		mController.pause().stop().destroy();
		final List<String> log = logs("AndEngine");
		assertTrue(log.contains("stop " + MUSIC));
		assertTrue(log.indexOf("release " + MUSIC) < log.indexOf("release audio/sound/baby.mp3"));
		for (Resource.SOUNDTURE sound : Resource.SOUNDTURE.values())
			assertTrue(log.contains("release " + sound.mValue));
		try {
			// A lookup after releaseResource throws NullPointerException; a normal return fails
			// the test.
			mActivity.mResource.getSoundByKey(0);
			throw new AssertionError("resources still held");
		} catch (NullPointerException expected) {
		}
	}
}
