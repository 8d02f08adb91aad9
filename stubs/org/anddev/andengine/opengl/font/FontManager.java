// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<>();

	public void loadFonts(Font... pFonts) {
		Collections.addAll(mFontsLoaded, pFonts);
	}
}
