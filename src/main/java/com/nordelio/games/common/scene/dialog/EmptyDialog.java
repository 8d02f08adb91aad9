package com.nordelio.games.common.scene.dialog;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;

/**
 * A child scene with nothing in it, set to hold the scene under it still.
 */
public class EmptyDialog extends CameraScene {

	public EmptyDialog(int pLayerCount, Camera pCamera) {
		super(pLayerCount, pCamera);
	}
}
