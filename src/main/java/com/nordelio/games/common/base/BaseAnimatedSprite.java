package com.nordelio.games.common.base;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BaseAnimatedSprite extends AnimatedSprite {

	/**
	 * Sized as one tile times pScale; with pIsCenter, (pX, pY) is the sprite's centre.
	 */
	public BaseAnimatedSprite(float pX, float pY, float pScale, TiledTextureRegion pTiledTextureRegion, boolean pIsCenter) {
		super(pIsCenter ? pX - pTiledTextureRegion.getTileWidth() * pScale / 2 : pX,
				pIsCenter ? pY - pTiledTextureRegion.getTileHeight() * pScale / 2 : pY,
				pTiledTextureRegion.getTileWidth() * pScale, pTiledTextureRegion.getTileHeight() * pScale, pTiledTextureRegion);
	}
}
