/*
 * Builds sprites either at an explicit size or as a scaled copy of the texture region, optionally
 * centred on the given point.
 */
package com.nordelio.games.common.base;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BaseSprite extends Sprite {

	public BaseSprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	/**
	 * Sized as the region times pScale; with pIsCenter, (pX, pY) is the sprite's centre.
	 */
	public BaseSprite(float pX, float pY, float pScale, TextureRegion pTextureRegion, boolean pIsCenter) {
		// A region 100 wide at scale 0.5, centred on pX = 240, becomes 50 wide with its left edge
		// at 215.
		super(pIsCenter ? pX - pTextureRegion.getWidth() * pScale / 2 : pX,
				pIsCenter ? pY - pTextureRegion.getHeight() * pScale / 2 : pY,
				pTextureRegion.getWidth() * pScale, pTextureRegion.getHeight() * pScale, pTextureRegion);
	}
}
