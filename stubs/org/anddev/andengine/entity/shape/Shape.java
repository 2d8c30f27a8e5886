/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** An entity with a size, which a scene can take as a touch area. */
public abstract class Shape extends Entity {
	protected float mWidth, mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	/** Whether the point, in scene coordinates, lies inside this shape's bounds. */
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float x = pSceneX - getSceneX();
		final float y = pSceneY - getSceneY();
		return x >= 0 && x <= mWidth && y >= 0 && y <= mHeight;
	}

	/** Takes a touch inside the bounds, the point in local coordinates; true when handled. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
