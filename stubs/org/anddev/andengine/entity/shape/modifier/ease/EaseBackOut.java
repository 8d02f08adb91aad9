// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier.ease;

/** Overshoots the end a little, then settles on it. */
public class EaseBackOut implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	private EaseBackOut() {
	}

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentageDone(float pSecondsElapsed, float pDuration, float pMinValue, float pMaxValue) {
		float t = pSecondsElapsed / pDuration - 1;
		return pMinValue + (pMaxValue - pMinValue) * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1);
	}
}
