// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/** Runs its modifiers one after the other, each step getting the time the one before left over. */
public class SequenceShapeModifier implements IShapeModifier {
	private final IShapeModifierListener mShapeModifierListener;
	/** Steps in all; step i runs modifier i modulo their number; -1 for endless. */
	private final int mStepCount;
	private final IShapeModifier[] mShapeModifiers;
	private int mStep;
	private float mSecondsElapsedInStep;

	public SequenceShapeModifier(IShapeModifier... pShapeModifiers) {
		this(null, pShapeModifiers.length, pShapeModifiers);
	}

	protected SequenceShapeModifier(IShapeModifierListener pShapeModifierListener, int pStepCount, IShapeModifier... pShapeModifiers) {
		mShapeModifierListener = pShapeModifierListener;
		mStepCount = pStepCount;
		mShapeModifiers = pShapeModifiers;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IShape pShape) {
		float secondsLeft = pSecondsElapsed;
		while(!isFinished()) {
			IShapeModifier current = mShapeModifiers[mStep % mShapeModifiers.length];
			current.onUpdate(secondsLeft, pShape);
			if(!current.isFinished()) {
				mSecondsElapsedInStep += secondsLeft;
				return;
			}
			secondsLeft -= current.getDuration() - mSecondsElapsedInStep;
			mSecondsElapsedInStep = 0;
			if(++mStep == mStepCount) {
				if(mShapeModifierListener != null) {
					mShapeModifierListener.onModifierFinished(this, pShape);
				}
				return;
			}
			// A loop runs the same modifier again.
			mShapeModifiers[mStep % mShapeModifiers.length].reset();
			if(secondsLeft <= 0) {
				return;
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mStep == mStepCount;
	}

	@Override
	public void reset() {
		mStep = 0;
		mSecondsElapsedInStep = 0;
		for(IShapeModifier shapeModifier : mShapeModifiers) {
			shapeModifier.reset();
		}
	}

	@Override
	public float getDuration() {
		if(mStepCount < 0) {
			return Float.POSITIVE_INFINITY;
		}
		float duration = 0;
		for(int i = 0; i < mStepCount; i++) {
			duration += mShapeModifiers[i % mShapeModifiers.length].getDuration();
		}
		return duration;
	}
}
