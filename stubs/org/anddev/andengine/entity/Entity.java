/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity;

public class Entity {
	protected float mX, mY;
	protected float mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true;
	private float mAlpha = 1;
	private Entity mParent;

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** The position on the scene: this entity's own, plus its parents'. */
	public float getSceneX() { return mParent == null ? mX : mParent.getSceneX() + mX; }
	public float getSceneY() { return mParent == null ? mY : mParent.getSceneY() + mY; }

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) { }

	public void setScaleCenterX(final float pScaleCenterX) { }

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) { }

	public Entity getParent() { return mParent; }

	/**
	 * Only records the parent; AndEngine's Entity also adds the child to its list of children,
	 * which it draws and updates.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
	}
}
