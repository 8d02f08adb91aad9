/*
 * Checks game rules one path at a time, each test starting from the main menu set up by
 * GameTestBase. Most tests enter a game with play() and steer it by setting the score, seeding
 * events and swiping, then read the score, the queue, the sprites or the child scene.
 */
package com.nordelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordelio.games.common.GameInfo;
import com.nordelio.games.scene.GameScene;
import com.nordelio.games.util.MyPortraitGameOverDialog;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/** The rules that play rests on, one path each. */
public class RulesTest extends GameTestBase {

	@Test
	public void swipeMustStartOnFrontPersonAndMoveMoreThanTenPixels() {
		final GameScene game = play();
		final AnimatedSprite front = front(game);
		// None of these four may count: the first starts 30 px left of the sprite, the second 30
		// px above it, and the last two move exactly 10 px each way.
		swipe(front.getX() - 30, front.getY() + 40, 40);
		swipe(front.getX() + 40, front.getY() - 30, 40);
		swipe(front.getX() + 40, front.getY() + 40, 10);
		swipe(front.getX() + 40, front.getY() + 40, -10);
		assertEquals(0, game.getmScore());
		assertEquals(front, front(game));
		assertNull(game.getChildScene());
	}

	@Test
	public void wrongSwipeScoresOnlyWhileToiletsSwap() throws Exception {
		final GameScene game = play();
		// Adds a toilet at score 15, then starts the swap at 45. The wrong swipe during the swap
		// raises 45 to 46 with no game over.
		event(game, 0, 15);
		event(game, 1, 45);
		frames(350);
		swipeFront(game, false);
		frames(400);
		assertEquals(46, game.getmScore());
		assertNull(game.getChildScene());
		// Thread.sleep moves only the real clock, because Robolectric's SystemClock advances only
		// when the looper is idled; the swap is waited out on real time.
		Thread.sleep(1100);
		swipeFront(game, false);
		frames(300);
		assertEquals(46, game.getmScore());
		assertTrue(game.getChildScene() instanceof MyPortraitGameOverDialog);
	}

	@Test
	public void newToiletsTakeUnusedTypesUntilAllSevenStand() {
		final GameScene game = play();
		// Six add events, at scores 15, 45, 75, 105, 135 and 165.
		for (int score = 15; score <= 165; score += 30)
			event(game, 0, score);
		assertEquals(7, toilets(game).size());
		assertEquals(7, toiletTypes(game).size());
	}

	@Test
	public void speedGrowsOnceAtEachMultipleOfThirty() {
		final GameScene game = play();
		final AnimatedSprite front = front(game);
		game.setmScore(30);
		frames(200);
		final float speed = front.getVelocityY();
		// At score 30 the speed becomes 50 × 1.01 = 50.5. Score 31 is no multiple of 30, so the
		// speed stays the same.
		assertEquals(50 * 1.01f, speed, 0);
		game.setmScore(31);
		frames(200);
		assertEquals(speed, front.getVelocityY(), 0);
	}

	@Test
	public void bestScoreKeepsTheHigherOfTwoGames() {
		// Taps the sixth text of the first game-over dialog; the cast on the next line needs this
		// to start a new game.
		tap(entities(loseWithScore(play(), 5), 0, ChangeableText.class).get(5));
		frames(50);
		final MyPortraitGameOverDialog dialog = loseWithScore((GameScene) scene(), 2);
		assertEquals("Best: 5", ((ChangeableText) entities(dialog, 0, ChangeableText.class).get(2)).getText());
		assertEquals(5, mActivity.getMGameInfo().getMaxLevelScoreByIndex(0, 0, 0));
	}

	@Test
	public void starsCountTheThresholdsReached() {
		final GameInfo info = mActivity.getMGameInfo();
		final int[] thresholds = new int[] { 10, 20, 30 };
		assertEquals(0, info.getStarClassification(thresholds, 9));
		// Reaching a threshold exactly counts: 20 meets 10 and 20, giving 2; 9 meets none.
		assertEquals(2, info.getStarClassification(thresholds, 20));
		assertEquals(3, info.getStarClassification(thresholds, 35));
	}
}
