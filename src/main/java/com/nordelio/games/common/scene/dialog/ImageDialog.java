/*
 * Shows one image centred on a camera scene, or a blue rectangle when no region is given. A touch
 * anywhere closes the dialog and then tells the parent F2FScene through onImageDialogCancelBtn.
 * setSpriteFullScreen can stretch the shape over the whole camera.
 */
package com.nordelio.games.common.scene.dialog;

import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.scene.F2FScene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Shows one image, centred, on layer pLayerIndex; a touch closes it. Without an image it shows a
 * plain panel in its place.
 */
public class ImageDialog extends CameraScene implements Scene.IOnSceneTouchListener {

	protected F2FGameActivity mContext;
	/**
	 * This holds either the Sprite or the fallback Rectangle.
	 */
	private Shape mImage;

	public ImageDialog(int pLayerCount, Camera pCamera, TextureRegion pTextureRegion, int pLayerIndex, F2FGameActivity pContext) {
		super(pLayerCount, pCamera);
		this.mContext = pContext;
		// With no region and a 480 by 800 camera, the panel is 360 by 400 and sits at (60, 200).
		final float width = pTextureRegion == null ? pCamera.getWidth() * 3 / 4 : pTextureRegion.getWidth();
		final float height = pTextureRegion == null ? pCamera.getHeight() / 2 : pTextureRegion.getHeight();
		final float pX = (pCamera.getWidth() - width) / 2;
		final float pY = (pCamera.getHeight() - height) / 2;
		if (pTextureRegion == null) {
			mImage = new Rectangle(pX, pY, width, height);
			// The colour is given as red, green and blue fractions.
			mImage.setColor(0.2f, 0.4f, 0.8f);
		} else {
			// The sprite keeps the region's own size.
			mImage = new Sprite(pX, pY, width, height, pTextureRegion);
		}
		// pLayerIndex must be less than pLayerCount.
		getLayer(pLayerIndex).addEntity(mImage);
		setOnSceneTouchListener(this);
	}

	public void setSpriteFullScreen() {
		mImage.setPosition(0, 0);
		// The shape is stretched to the camera size, so its aspect ratio is not kept.
		mImage.setSize(getCamera().getWidth(), getCamera().getHeight());
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			final F2FScene parent = (F2FScene) getParentScene();
			// The child is cleared first, so the parent's handler runs with no dialog shown.
			parent.clearChildScene();
			parent.onImageDialogCancelBtn();
		}
		// Every touch is consumed, including move and up events.
		return true;
	}
}
