// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Ease is always linear here; each update sets from + (to − from) × percentage.
 */
public abstract class BaseSingleValueShapeModifier extends BaseShapeModifier {
	private final float mFromValue;
	private final float mToValue;

	protected BaseSingleValueShapeModifier(float pDuration, float pFromValue, float pToValue, IShapeModifierListener pShapeModifierListener) {
		super(pDuration, pShapeModifierListener, null);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValues(IShape pShape, float pPercentage) {
		onSetValue(pShape, mFromValue + (mToValue - mFromValue) * pPercentage);
	}

	protected abstract void onSetValue(IShape pShape, float pValue);
}
