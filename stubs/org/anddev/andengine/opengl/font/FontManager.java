/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/** Keeps the fonts that are loaded. */
public class FontManager {
	private final ArrayList<StrokeFont> mFontsLoaded = new ArrayList<StrokeFont>();

	public void loadFont(final StrokeFont pFont) { mFontsLoaded.add(pFont); }
}
