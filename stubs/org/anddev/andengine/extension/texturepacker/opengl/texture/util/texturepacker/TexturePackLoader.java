/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads TexturePacker's XML from the assets: a texture element with the sheet's width and height,
 * holding a textureregion element with id, x, y, width and height for each region.
 */
public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final Context pContext, final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		try {
			final InputStream in = pContext.getAssets().open(mAssetBasePath + pAssetPath);
			try {
				final XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				ITexture texture = null;
				final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event != XmlPullParser.START_TAG) continue;
					if (parser.getName().equals("texture")) {
						// Makes an atlas of the given size with fixed options and no image;
						// AndEngine's loader also loads the sheet's image file and reads its
						// filter and wrap options from the XML.
						texture = new BitmapTextureAtlas(attribute(parser, "width"), attribute(parser, "height"), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					} else if (parser.getName().equals("textureregion")) {
						library.put(attribute(parser, "id"), new TexturePackerTextureRegion(texture,
								attribute(parser, "x"), attribute(parser, "y"), attribute(parser, "width"), attribute(parser, "height")));
					}
				}
				return new TexturePack(texture, library);
			} finally {
				in.close();
			}
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int attribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
