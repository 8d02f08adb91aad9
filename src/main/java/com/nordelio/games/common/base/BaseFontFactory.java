/*
 * Creates BaseFonts from typeface files in the app's assets, each path placed under one shared
 * base path.
 */
package com.nordelio.games.common.base;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class BaseFontFactory {

	/**
	 * The path is static, so a single setAssetBasePath call applies to every font created
	 * afterwards, but not to fonts already made.
	 */
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static BaseFont createFromAsset(Texture pTexture, Context pContext, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor, float pScale) {
		// For example, a base of "fonts/" and "gameover.ttf" open "fonts/gameover.ttf".
		return new BaseFont(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath),
				pSize, pAntiAlias, pColor, pScale);
	}
}
