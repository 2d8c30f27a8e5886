/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A typeface at a size, measuring strings. */
public class StrokeFont {
	private final Paint mPaint = new Paint();

	StrokeFont(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
		mPaint.setStrokeWidth(pStrokeWidth);
	}

	public int getStringWidth(final String pText) { return (int) Math.ceil(mPaint.measureText(pText)); }
	public int getLineHeight() { return (int) Math.ceil(mPaint.getTextSize()); }
}
