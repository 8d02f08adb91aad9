// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.extension.input.touch.detector;

import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

/** Keeps its listener only: nothing feeds it touches. */
public class PinchZoomDetector {
	protected final IPinchZoomDetectorListener mPinchZoomDetectorListener;

	public PinchZoomDetector(IPinchZoomDetectorListener pPinchZoomDetectorListener) throws MultiTouchException {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
