// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;

/** Game scenes extend this: it must have no public members beyond AndEngine's own. */
public class Scene {
	// ===========================================================
	// Fields
	// ===========================================================

	private final Layer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private IBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public Layer getLayer(int pLayerIndex) {
		return mLayers[pLayerIndex];
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public int getLayerCount() {
		return mLayers.length;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setBackground(IBackground pBackground) {
		mBackground = pBackground;
	}

	public IBackground getBackground() {
		return mBackground;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Kept as a flag only. */
	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
		// Binding has no effect in this stub, whereas in AndEngine, with binding on, the MOVE and
		// UP after a DOWN go to the area that took the DOWN even outside it.
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	/** pModalDraw is not kept: nothing is drawn. */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		if(mChildScene != null) {
			mChildScene.mParentScene = null;
		}
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void clearChildScene() {
		if(mChildScene != null) {
			mChildScene.mParentScene = null;
			mChildScene = null;
		}
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public Scene getParentScene() {
		return mParentScene;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/** Handlers and entities work on copies: they may change the lists, the child or the engine's scene. */
	public void onUpdate(float pSecondsElapsed) {
		if(mChildScene == null || !mChildSceneModalUpdate) {
			for(IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
			for(Layer layer : mLayers) {
				layer.onUpdate(pSecondsElapsed);
			}
		}
		if(mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Child scene first, then scene-level areas, then the layers' areas top down, then the listener. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Scene childScene = mChildScene;
		if(childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		if(onAreaTouchEvent(mTouchAreas, pSceneTouchEvent)) {
			return true;
		}
		for(int i = mLayers.length - 1; i >= 0; i--) {
			if(onAreaTouchEvent(mLayers[i].getTouchAreas(), pSceneTouchEvent)) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouchEvent(List<ITouchArea> pTouchAreas, TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for(ITouchArea touchArea : new ArrayList<>(pTouchAreas)) {
			if(!touchArea.contains(x, y)) {
				continue;
			}
			if(touchArea instanceof IShape) {
				IShape shape = (IShape) touchArea;
				// Local coordinates here are only the offset from the shape's corner, whereas
				// AndEngine converts into the shape's own space, taking rotation and scale into
				// account.
				if(shape.isVisible() && touchArea.onAreaTouched(pSceneTouchEvent, x - shape.getX(), y - shape.getY())) {
					return true;
				}
			} else if(touchArea.onAreaTouched(pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		return false;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
