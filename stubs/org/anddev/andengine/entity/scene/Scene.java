/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
		super(0, 0);
	}

	public void setBackground(final ColorBackground pBackground) { }
	public void setBackgroundEnabled(final boolean pEnabled) { }

	public void registerTouchArea(final Shape pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(final Shape pTouchArea) { mTouchAreas.remove(pTouchArea); }

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setOnSceneTouchListenerBindingEnabled(final boolean pEnabled) { }

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	/** One engine tick. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Offers the event to each touch area that holds the point, in the order they were registered,
	 * until one returns true; if none does, the scene's touch listener gets it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final Shape area : new ArrayList<Shape>(mTouchAreas)) {
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getSceneX(), y - area.getSceneY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
