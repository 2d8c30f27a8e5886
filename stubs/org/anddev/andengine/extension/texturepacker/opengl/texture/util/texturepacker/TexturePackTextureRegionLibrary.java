/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/** The regions of one sheet, by their id. */
public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final int pID, final TexturePackerTextureRegion pTextureRegion) { mIDMapping.put(pID, pTextureRegion); }

	public TexturePackerTextureRegion get(final int pID) { return mIDMapping.get(pID); }
}
