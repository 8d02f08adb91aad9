// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class AlphaModifier extends BaseSingleValueShapeModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IShapeModifierListener pShapeModifierListener) {
		super(pDuration, pFromAlpha, pToAlpha, pShapeModifierListener);
	}

	@Override
	protected void onSetValue(IShape pShape, float pAlpha) {
		pShape.setAlpha(pAlpha);
	}
}
