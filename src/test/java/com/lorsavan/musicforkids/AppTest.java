/*
 * Base for the app's Robolectric tests. startApp builds a fresh activity and waits for its asset
 * loader thread. touch, tap and pressBack then drive the activity's content view and key handling
 * in scene coordinates.
 */
package com.lorsavan.musicforkids;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a user does and touches its view in the scene's 1280 x 768 coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final int SONG_MS = 3000;

	Music4kidsActivity activity;

	@Before
	public void hostMedia() {
		// The host's part: Robolectric plays no sound and needs each song's length.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
	}

	Music4kidsActivity startApp() throws InterruptedException {
		activity = Robolectric.buildActivity(Music4kidsActivity.class).setup().get();
		// Waits at most 30 s, idling the main looper every 5 ms so that the completion the loader
		// posts through runOnUiThread can run; if loading never ends, the loop simply stops.
		final long end = System.currentTimeMillis() + 30000;
		while (!Music4kidsActivity._GameLoaded && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	void touch(int action, float sceneX, float sceneY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				sceneX * view.getWidth() / 1280f, sceneY * view.getHeight() / 768f, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
