// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape implements IShape, Scene.ITouchArea {
	// ===========================================================
	// Fields
	// ===========================================================

	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mVelocityX;
	private float mVelocityY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<>();

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setVelocity(float pVelocity) {
		setVelocity(pVelocity, pVelocity);
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void addShapeModifier(IShapeModifier pShapeModifier) {
		mShapeModifiers.add(pShapeModifier);
	}

	@Override
	public void clearShapeModifiers() {
		mShapeModifiers.clear();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/** Moves by the velocity, then advances the modifiers (over a copy: listeners may change them); finished ones are dropped. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		mX += mVelocityX * pSecondsElapsed;
		mY += mVelocityY * pSecondsElapsed;
		for(IShapeModifier shapeModifier : new ArrayList<>(mShapeModifiers)) {
			shapeModifier.onUpdate(pSecondsElapsed, this);
			if(shapeModifier.isFinished()) {
				mShapeModifiers.remove(shapeModifier);
			}
		}
	}

	/**
	 * Tests the plain box from the top-left corner, ignoring rotation and scale, whereas AndEngine
	 * tests the transformed outline, so rotated or scaled shapes hit differently there.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
