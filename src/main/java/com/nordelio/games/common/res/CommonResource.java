package com.nordelio.games.common.res;

/**
 * Keys of the framework's own fonts, in the same key spaces as the game's Resource maps.
 */
public class CommonResource {

	public enum FONT {
		HUD_CONTEXT(11);

		public final int mKey;
		FONT(int pKey) {
			this.mKey = pKey;
		}
	}
}
