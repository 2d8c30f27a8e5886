/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.HashSet;

/** Keeps the textures that are loaded. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(final ITexture pTexture) { mTexturesLoaded.add(pTexture); }
	public void loadTextures(final ITexture... pTextures) { mTexturesLoaded.addAll(Arrays.asList(pTextures)); }
	public void unloadTexture(final ITexture pTexture) { mTexturesLoaded.remove(pTexture); }
	public void unloadTextures(final ITexture... pTextures) { mTexturesLoaded.removeAll(Arrays.asList(pTextures)); }
}
