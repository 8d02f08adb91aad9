// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier;

/** A sequence of one modifier run pLoopCount times (endless without a count); the listener is called once, at the end. */
public class LoopShapeModifier extends SequenceShapeModifier {
	public LoopShapeModifier(IShapeModifier pShapeModifier) {
		super(null, -1, pShapeModifier);
	}

	public LoopShapeModifier(IShapeModifierListener pShapeModifierListener, int pLoopCount, IShapeModifier pShapeModifier) {
		super(pShapeModifierListener, pLoopCount, pShapeModifier);
	}
}
