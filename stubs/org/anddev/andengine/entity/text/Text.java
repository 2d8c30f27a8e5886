/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.StrokeFont;

/** A shape as wide as its font measures its string and one line high. */
public class Text extends Shape {
	public Text(final float pX, final float pY, final StrokeFont pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
	}
}
