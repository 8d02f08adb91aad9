// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

/** Runs for a duration; every update sets the eased values, the last one sets the end values and calls the listener. */
public abstract class BaseShapeModifier implements IShapeModifier {
	private static final IEaseFunction LINEAR = (pSecondsElapsed, pDuration, pMinValue, pMaxValue) -> pMinValue + (pMaxValue - pMinValue) * pSecondsElapsed / pDuration;

	private final float mDuration;
	private final IShapeModifierListener mShapeModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected BaseShapeModifier(float pDuration, IShapeModifierListener pShapeModifierListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mShapeModifierListener = pShapeModifierListener;
		mEaseFunction = pEaseFunction == null ? LINEAR : pEaseFunction;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IShape pShape) {
		if(mFinished) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		mFinished = mSecondsElapsed >= mDuration;
		onSetValues(pShape, mFinished ? 1 : mEaseFunction.getPercentageDone(mSecondsElapsed, mDuration, 0, 1));
		if(mFinished && mShapeModifierListener != null) {
			mShapeModifierListener.onModifierFinished(this, pShape);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	/** pPercentage: 0 at the start, 1 at the end (the ease function may overshoot in between). */
	protected abstract void onSetValues(IShape pShape, float pPercentage);
}
