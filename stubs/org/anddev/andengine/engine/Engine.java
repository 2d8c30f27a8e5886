/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Holds the current scene, ticks its update handlers on the main looper while started, and hands
 * it the view's touches scaled to the camera.
 */
public class Engine implements View.OnTouchListener {
	private static final long TICK_MS = 16;

	private final Camera mCamera;
	private Scene mScene;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTick;

	/**
	 * Ticks on the main looper every 16 ms and passes the time since the last tick; AndEngine's
	 * Engine runs its updates on its own update thread instead.
	 */
	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null) mScene.onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MS);
		}
	};

	public Engine(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }

	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (mScene == null) return false;
		final float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		return true;
	}
}
