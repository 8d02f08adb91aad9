// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<>();

	public void loadTextures(Texture... pTextures) {
		for(Texture texture : pTextures) {
			mTexturesLoaded.add(texture);
		}
	}

	public void unloadTexture(Texture pTexture) {
		mTexturesLoaded.remove(pTexture);
	}
}
