/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** A rectangle on a texture. */
public class TextureRegion {
	private final ITexture mTexture;
	private final int mTexturePositionX, mTexturePositionY, mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public ITexture getTexture() { return mTexture; }
	public int getTexturePositionX() { return mTexturePositionX; }
	public int getTexturePositionY() { return mTexturePositionY; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
