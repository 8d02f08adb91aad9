// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** Sized by its font: width of the text, height of one line. The character maximum is not enforced. */
public class ChangeableText extends Shape {
	private final Font mFont;
	private String mText;

	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mFont = pFont;
		mText = pText;
	}

	public void setText(String pText) {
		setText(pText, false);
	}

	public void setText(String pText, boolean pAllowCharactersMaximumChange) {
		mText = pText;
		setSize(mFont.getStringWidth(pText), mFont.getLineHeight());
	}

	public String getText() {
		return mText;
	}

}
