// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** Measures text with a Paint of the font's typeface and size. */
public class Font {
	private final Texture mTexture;
	private final float mSize;
	private final Paint mPaint = new Paint();

	public Font(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public Texture getTexture() {
		return mTexture;
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		float lineHeight = metrics.descent - metrics.ascent;
		return lineHeight > 0 ? lineHeight : mSize;
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}
}
