/*
 * Base for the Robolectric game tests. Before each test it fixes the music flag and the random
 * seed, builds and resumes F2FGameActivity, and keeps the controller and the activity for the
 * helpers. Input goes in as MotionEvents dispatched to the first child of the content view. Time
 * passes only when frames() idles the paused main looper, so a touch helper needs some idling
 * before its effect can be read. play() moves from the main menu to a GameScene, and the other
 * game helpers read that scene's layers: layer 0 is taken as the toilets and visible layer-1
 * sprites at x 200 as the queue.
 */
package com.nordelio.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.scene.F2FScene;
import com.nordelio.games.scene.GameScene;
import com.nordelio.games.scene.MainMenuScene;
import com.nordelio.games.util.MyPortraitGameOverDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the real activity and plays it as a person would: touches on its view, keys, and time
 * let pass on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestBase {

	/**
	 * Replaced before each test by startActivity, so no test sees another test's activity.
	 */
	protected ActivityController<F2FGameActivity> mController;
	protected F2FGameActivity mActivity;

	@Before
	public void startActivity() {
		// Set before the activity is built, so start-up reads this value rather than one a static
		// field kept from an earlier test.
		CommonConst.GAME_MUSIC_ON = true;
		// A fixed seed makes the random draws during start-up and play repeat on every run.
		MathUtils.RANDOM.setSeed(7);
		// setup() takes the activity through create, start and resume, and makes it visible.
		mController = Robolectric.buildActivity(F2FGameActivity.class).setup();
		mActivity = mController.get();
	}

	protected F2FScene scene() {
		// Fails with a ClassCastException if the engine's current scene is not an F2FScene.
		return (F2FScene) mActivity.getEngine().getScene();
	}

	protected void frames(long pMillis) {
		// Advances the paused main looper's clock by pMillis and runs every task that falls due in
		// that span; nothing posted with a delay runs before this is called.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	protected void touch(int pAction, float pX, float pY) {
		// Down time and event time are the same instant. The coordinates are view pixels, so they
		// reach the scene unchanged only where the view and the camera share size and origin.
		final long now = SystemClock.uptimeMillis();
		((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX, pY, 0));
	}

	protected void tap(IShape pShape) {
		// Aims at the shape's centre: a shape at (100, 300) sized 80 by 40 gets DOWN and UP at
		// (140, 320), with no move between them.
		touch(MotionEvent.ACTION_DOWN, pShape.getX() + pShape.getWidth() / 2, pShape.getY() + pShape.getHeight() / 2);
		touch(MotionEvent.ACTION_UP, pShape.getX() + pShape.getWidth() / 2, pShape.getY() + pShape.getHeight() / 2);
	}

	protected void swipe(float pX, float pY, float pDistanceX) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		// There is one MOVE only, straight to the end point: swipe(240, 500, -40) gives DOWN at
		// (240, 500), then MOVE and UP at (200, 500).
		touch(MotionEvent.ACTION_MOVE, pX + pDistanceX, pY);
		touch(MotionEvent.ACTION_UP, pX + pDistanceX, pY);
		// Gives the game 20 ms of looper time to act on the finished swipe.
		frames(20);
	}

	protected GameScene play() {
		// the main menu's layer 1 holds the title, then the Play button
		tap(((MainMenuScene) scene()).getLayer(1).getEntity(1));
		// The switch to the game scene has to run on the looper before scene() can return it; the
		// cast below throws if it has not happened.
		frames(20);
		return (GameScene) scene();
	}

	/**
	 * Keeps the layer's order and counts subclasses of pType too. It gives an empty list when
	 * nothing matches and throws for a layer index out of range.
	 */
	protected static List<IShape> entities(Scene pScene, int pLayerIndex, Class<?> pType) {
		final List<IShape> list = new ArrayList<IShape>();
		final Layer layer = pScene.getLayer(pLayerIndex);
		for (int i = 0; i < layer.getEntityCount(); i++)
			if (pType.isInstance(layer.getEntity(i)))
				list.add(layer.getEntity(i));
		return list;
	}

	protected static ChangeableText findText(Scene pScene, String pPrefix) {
		// Searches layer 0 upward and each layer in entity order, so the first match wins; an
		// empty prefix matches any text.
		for (int l = 0; l < pScene.getLayerCount(); l++)
			for (IShape shape : entities(pScene, l, ChangeableText.class))
				if (((ChangeableText) shape).getText().startsWith(pPrefix))
					return (ChangeableText) shape;
		return null;
	}

	protected List<AnimatedSprite> toilets(GameScene pScene) {
		final List<AnimatedSprite> list = new ArrayList<AnimatedSprite>();
		for (IShape shape : entities(pScene, 0, AnimatedSprite.class))
			list.add((AnimatedSprite) shape);
		return list;
	}

	/** The person at the front of the queue: standing in the middle, lowest on the screen. */
	protected AnimatedSprite front(GameScene pScene) {
		AnimatedSprite front = null;
		// Uses exact float equality on x, so a sprite that has moved sideways at all is skipped.
		// The largest y is the lowest on screen; null if no sprite qualifies.
		for (IShape shape : entities(pScene, 1, AnimatedSprite.class))
			if (shape.isVisible() && shape.getX() == 200 && (front == null || shape.getY() > front.getY()))
				front = (AnimatedSprite) shape;
		return front;
	}

	/** Swipes the front person towards the toilet of its type, or away from it. */
	protected AnimatedSprite swipeFront(GameScene pScene, boolean pRight) {
		final AnimatedSprite front = front(pScene);
		boolean toLeft = false;
		// Finds the toilet whose tile index equals the front person's. If several match, the last
		// in layer order decides; if none match, toLeft stays false.
		for (AnimatedSprite toilet : toilets(pScene))
			if (toilet.getCurrentTileIndex() == front.getCurrentTileIndex())
				toLeft = toilet.getX() < CommonConst.CAMERA_WIDTH / 2;
		// Example: the matching toilet is left of the middle and pRight is true, so toLeft ==
		// pRight and the swipe goes 40 px left; with pRight false it goes 40 px right.
		swipe(front.getX() + 40, front.getY() + 40, toLeft == pRight ? -40 : 40);
		return front;
	}

	/** Sets the score, then ends the game with a wrong swipe. */
	protected MyPortraitGameOverDialog loseWithScore(GameScene pGame, int pScore) {
		// The score is set before the swipe, so the game ends holding pScore.
		pGame.setmScore(pScore);
		swipeFront(pGame, false);
		// Gives the game 300 ms to put its game-over dialog up as the child scene; the cast throws
		// if something else is there.
		frames(300);
		return (MyPortraitGameOverDialog) pGame.getChildScene();
	}

	protected static List<String> logs(String pTag) {
		final List<String> list = new ArrayList<String>();
		// Messages come back in the order they were logged; the audio stubs log with the tag
		// AndEngine.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag))
			list.add(item.msg);
		return list;
	}

	/**
	 * Seeds the random source so that the event drawn (0 add, 1 swap, 2 flash, 3 turn) is pEvent,
	 * sets the score that brings it and lets it start.
	 */
	protected void event(GameScene pGame, int pEvent, int pScore) {
		long seed = 0;
		// Tries seeds 1, 2, 3 and so on until the first draw after seeding equals pEvent. pEvent
		// must be a value this draw can give, or the search does not end.
		do {
			MathUtils.RANDOM.setSeed(++seed);
		} while (MathUtils.random(0, 3) != pEvent);
		// Reseeding with the found seed makes the game's next draw of the same range repeat that
		// value.
		MathUtils.RANDOM.setSeed(seed);
		pGame.setmScore(pScore);
		frames(50);
	}

	protected Set<Integer> toiletTypes(GameScene pGame) {
		// Tile indices are collected as a set, so two toilets of one type count once.
		final Set<Integer> types = new HashSet<Integer>();
		for (AnimatedSprite toilet : toilets(pGame))
			types.add(toilet.getCurrentTileIndex());
		return types;
	}
}
