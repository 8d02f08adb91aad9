// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape.modifier.ease;

public interface IEaseFunction {
	/** How far from pMinValue to pMaxValue the curve is after pSecondsElapsed of pDuration. */
	float getPercentageDone(float pSecondsElapsed, float pDuration, float pMinValue, float pMaxValue);
}
