// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.engine.camera;

/** No smoothing: the velocities and the zoom change limit are not used; the zoom factor is kept only. */
public class SmoothCamera extends Camera {
	private float mZoomFactor = 1;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(float pZoomFactor) {
		mZoomFactor = pZoomFactor;
	}

	public void offsetCenter(float pX, float pY) {
		setCenter(getCenterX() + pX, getCenterY() + pY);
	}
}
