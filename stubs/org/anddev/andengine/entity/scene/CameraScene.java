// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	private final Camera mCamera;

	public CameraScene(int pLayerCount, Camera pCamera) {
		super(pLayerCount);
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
