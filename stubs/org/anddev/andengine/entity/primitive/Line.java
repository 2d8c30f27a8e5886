/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

public class Line extends Entity {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		super(pX1, pY1);
	}

	public void setLineWidth(final float pLineWidth) { }
}
