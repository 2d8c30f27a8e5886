/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A region that TexturePacker's XML names on its sheet. */
public class TexturePackerTextureRegion extends TextureRegion {
	public TexturePackerTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}
}
