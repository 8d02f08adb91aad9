// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;

public class Layer {
	private final ArrayList<IShape> mEntities = new ArrayList<>();
	private final ArrayList<Scene.ITouchArea> mTouchAreas = new ArrayList<>();

	public void addEntity(IShape pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(IShape pEntity) {
		return mEntities.remove(pEntity);
	}

	public int getEntityCount() {
		return mEntities.size();
	}

	public IShape getEntity(int pIndex) {
		return mEntities.get(pIndex);
	}

	public void registerTouchArea(Scene.ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** For Scene: the registered touch areas, in registration order. */
	public List<Scene.ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	/** For Scene: updates every entity, over a copy (an update may add or remove entities). */
	public void onUpdate(float pSecondsElapsed) {
		for(IShape entity : new ArrayList<>(mEntities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
