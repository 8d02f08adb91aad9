// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public interface IShape {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getAlpha();

	void setAlpha(float pAlpha);

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getRotation();

	void setRotation(float pRotation);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void addShapeModifier(IShapeModifier pShapeModifier);

	void clearShapeModifiers();

	void onUpdate(float pSecondsElapsed);
}
