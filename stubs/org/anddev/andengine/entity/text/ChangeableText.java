/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.StrokeFont;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final StrokeFont pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}
}
