// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

/** Nothing is drawn, so the colour is not kept. */
public class ParallaxBackground implements IBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
	}

	public void addParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public List<ParallaxEntity> getParallaxEntities() {
		return mParallaxEntities;
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Shape mShape;

		public ParallaxEntity(float pParallaxFactor, Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}

		public float getParallaxFactor() {
			return mParallaxFactor;
		}

		public Shape getShape() {
			return mShape;
		}
	}
}
