/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final ITexture pTexture) { }
	public void loadTextures(final ITexture... pTextures) { }
	public void unloadTexture(final ITexture pTexture) { }
	public void unloadTextures(final ITexture... pTextures) { }
}
