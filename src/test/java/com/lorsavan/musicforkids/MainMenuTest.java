/*
 * Tests the main menu through taps at scene coordinates. It covers play and pause, the arrows and
 * their wrap over 23 songs, picking a row, scrolling the list by dragging, seeking with the bar,
 * the random and repeat modes, settings, Back, and a press released elsewhere. Song state is read
 * straight from each song's MediaPlayer, whose 3000 ms length AppTest sets. Playback advances only
 * while a test idles the main looper.
 */
package com.lorsavan.musicforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;

/** The main menu's controls, tapped on the activity's view (scene coordinates from its layout). */
public class MainMenuTest extends AppTest {
	static final float PLAY_X = 170, PLAY_Y = 85;
	static final float LEFT_X = 100, RIGHT_X = 240, ARROWS_Y = 210;
	static final float REPEAT_X = 100, RANDOM_X = 240, MODES_Y = 335;
	static final float SETTINGS_X = 170, SETTINGS_Y = 460;
	/**
	 * BAR_X is the bar's left edge: a song's 0 to 3000 ms map onto scene x from BAR_X + 12 to
	 * BAR_X + 812.
	 */
	static final float ROW_X = 1000, BAR_X = 228, BAR_Y = 580;

	MainMenu_scene menu;

	@Before
	public void start() throws Exception {
		startApp();
		menu = Music4kidsActivity.myMainMenu_scene;
	}

	static MediaPlayer song(int idx) {
		return GfxAssets.MyMusics_snd[idx].getMediaPlayer();
	}

	/** Scene y of the middle of row idx at the list's current scroll. */
	float rowY(int idx) {
		// With the list at its starting y of 80, row 3 is hit at 80 + 150 + 23 = 253.
		return menu.text_rect.getY() + idx * 50 + 23;
	}

	void assertHighlighted(int idx) {
		assertEquals(idx, menu.curr_idx);
		for (int i = 0; i < 23; i++) {
			// The highlighted row's rectangle is at alpha 0.5 and only its picture shows; every
			// other row is fully transparent.
			assertEquals(i == idx ? 0.5f : 0f, menu.mus_rect[i].getAlpha(), 0f);
			assertEquals(i == idx, menu.mus_pic_spr[i].isVisible());
		}
	}

	void assertInView(int idx) {
		float top = menu.text_rect.getY() + idx * 50;
		// A row's 47 px must fit in the window that runs from y 80 to 530.
		assertTrue("row " + idx + " in view", top >= 80 && top + 47 <= 530);
	}

	@Test
	public void playPausesAndResumes() {
		tap(PLAY_X, PLAY_Y);
		assertTrue(song(0).isPlaying());
		assertTrue(menu.pause_but_spr.isVisible());
		assertFalse(menu.play_but_spr.isVisible());
		idleFor(1000);

		tap(PLAY_X, PLAY_Y);
		assertFalse(song(0).isPlaying());
		assertTrue(menu.play_but_spr.isVisible());
		int paused = song(0).getCurrentPosition();
		assertTrue(paused >= 1000);
		idleFor(500);
		assertEquals(paused, song(0).getCurrentPosition());

		tap(PLAY_X, PLAY_Y);
		assertTrue(song(0).isPlaying());
		assertTrue(song(0).getCurrentPosition() >= paused);
	}

	@Test
	public void arrowsMoveTheHighlightWrapAndPlayFromTheStart() {
		tap(LEFT_X, ARROWS_Y);
		// Left from song 0 wraps to the last, 22, and the list scrolls to show it.
		assertHighlighted(22);
		assertInView(22);
		tap(RIGHT_X, ARROWS_Y);
		assertHighlighted(0);
		assertInView(0);
		// Nine steps right from 0 reach 9; moving the highlight alone starts no song.
		for (int i = 1; i <= 9; i++) tap(RIGHT_X, ARROWS_Y);
		assertHighlighted(9);
		assertInView(9);
		assertFalse(song(9).isPlaying());

		tap(PLAY_X, PLAY_Y);
		idleFor(1000);
		// While a song plays, an arrow stops it, rewinds it to 0 and starts the next one from its
		// start; going back then plays song 9 again.
		tap(RIGHT_X, ARROWS_Y);
		assertHighlighted(10);
		assertFalse(song(9).isPlaying());
		assertEquals(0, song(9).getCurrentPosition());
		assertTrue(song(10).isPlaying());
		assertTrue(song(10).getCurrentPosition() < 100);
		tap(LEFT_X, ARROWS_Y);
		assertHighlighted(9);
		assertTrue(song(9).isPlaying());
	}

	@Test
	public void tappingARowPicksItsSong() {
		tap(ROW_X, rowY(3));
		assertHighlighted(3);
		assertFalse(song(3).isPlaying());

		// A row tap only highlights while nothing plays; during playback the picked song starts
		// and the old one stops.
		tap(PLAY_X, PLAY_Y);
		tap(ROW_X, rowY(5));
		assertHighlighted(5);
		assertTrue(song(5).isPlaying());
		assertFalse(song(3).isPlaying());
	}

	@Test
	public void draggingTheListScrollsItAndCancelsTheRowPress() {
		float y = rowY(2);
		touch(MotionEvent.ACTION_DOWN, ROW_X, y);
		touch(MotionEvent.ACTION_MOVE, ROW_X, y - 100);
		touch(MotionEvent.ACTION_UP, ROW_X, y - 100);
		// The list is 23 * 50 = 1150 px tall in a 450 px window, so the marker moves 450 / 1150 of
		// the scroll: 100 px up gives 39.13 px down. The drag picked no row, so 0 stays
		// highlighted.
		assertEquals(-20, menu.text_rect.getY(), 0.01f);
		assertEquals(100 * 450 / 1150f, menu.right_rect.getY(), 0.01f);
		assertHighlighted(0);

		// Held at the top and at the bottom, the marker at the window's ends.
		touch(MotionEvent.ACTION_DOWN, ROW_X, 200);
		// A 500 px drag down is held at the list's top, y 80.
		touch(MotionEvent.ACTION_MOVE, ROW_X, 700);
		assertEquals(80, menu.text_rect.getY(), 0.01f);
		assertEquals(0, menu.right_rect.getY(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, ROW_X, -2000);
		touch(MotionEvent.ACTION_UP, ROW_X, -2000);
		// At the bottom the list's top is at 530 - 1150 = -620 and the marker at 450 - 176 = 274,
		// about 450 * 450 / 1150 short of the window's end.
		assertEquals(530 - 1150, menu.text_rect.getY(), 0.01f);
		assertEquals(450 - 176, menu.right_rect.getY(), 0.5f);

		// A move of 10 px or less still picks the row.
		y = rowY(20);
		// At the bottom, row 20 is hit at -620 + 1000 + 23 = 403.
		touch(MotionEvent.ACTION_DOWN, ROW_X, y);
		touch(MotionEvent.ACTION_MOVE, ROW_X, y - 5);
		touch(MotionEvent.ACTION_UP, ROW_X, y - 5);
		assertHighlighted(20);
	}

	@Test
	public void theBarSeeksOnReleaseAndItsDotFollowsPlayback() {
		tap(PLAY_X, PLAY_Y);
		// A tap halfway along the 800 px between the bar's 12 px margins.
		tap(BAR_X + 12 + 400, BAR_Y);
		// Halfway gives 3000 / 2 = 1500 ms; the dot's x sits 20 px left of its centre, 412 px from
		// the bar's edge.
		assertEquals(1500, song(0).getCurrentPosition(), 20);
		assertEquals(412 - 20, menu.dot_spr.getX(), 0.01f);

		// Dragging the dot moves it at once and seeks only on release.
		touch(MotionEvent.ACTION_DOWN, BAR_X + 412, BAR_Y);
		touch(MotionEvent.ACTION_MOVE, BAR_X + 212, BAR_Y);
		assertEquals(212 - 20, menu.dot_spr.getX(), 0.01f);
		assertEquals(1500, song(0).getCurrentPosition(), 20);
		touch(MotionEvent.ACTION_UP, BAR_X + 212, BAR_Y);
		// Released at 212: (212 - 12) / 800 * 3000 = 750 ms.
		assertEquals(750, song(0).getCurrentPosition(), 20);

		// A release left of the bar is held at its start.
		touch(MotionEvent.ACTION_DOWN, BAR_X + 192, BAR_Y);
		touch(MotionEvent.ACTION_MOVE, BAR_X - 50, BAR_Y);
		touch(MotionEvent.ACTION_UP, BAR_X - 50, BAR_Y);
		// Dragged 50 px left of the bar, both the song and the dot are clamped at the start.
		assertEquals(0, song(0).getCurrentPosition(), 20);
		assertEquals(12 - 20, menu.dot_spr.getX(), 0.01f);

		idleFor(1510);
		// After about 1.5 s of play, the dot's centre and the played line's width both follow 12 +
		// 800 * position / 3000, within 15 px.
		float centre = 12 + 800 * song(0).getCurrentPosition() / (float) SONG_MS;
		assertEquals(centre, menu.dot_spr.getX() + 20, 15);
		assertEquals(centre, menu.line2_spr.getWidth(), 15);
	}

	@Test
	public void randomSwitchesAndPicksRandomSongs() {
		tap(RANDOM_X, MODES_Y);
		assertTrue(menu._is_random);
		assertTrue(menu.random_on_but_spr.isVisible());
		assertFalse(menu.random_off_but_spr.isVisible());

		tap(PLAY_X, PLAY_Y);
		// Of eight arrow presses, and of eight song ends, each plays a song and at least one must
		// break the plain +1 order.
		assertTrue(jumpsOnce(() -> tap(RIGHT_X, ARROWS_Y)));
		assertTrue(jumpsOnce(() -> idleFor(SONG_MS + 100)));

		tap(RANDOM_X, MODES_Y);
		assertFalse(menu._is_random);
		assertTrue(menu.random_off_but_spr.isVisible());
		assertFalse(menu.random_on_but_spr.isVisible());
	}

	/** Whether, of eight steps, one goes anywhere but to the next song; each step plays a song. */
	boolean jumpsOnce(Runnable step) {
		boolean jumped = false;
		for (int i = 0; i < 8; i++) {
			int before = menu.curr_idx;
			step.run();
			assertTrue(song(menu.curr_idx).isPlaying());
			// (before + 1) % 23 is the plain next song, so 22 is followed by 0.
			jumped |= menu.curr_idx != (before + 1) % 23;
		}
		return jumped;
	}

	@Test
	public void repeatPlaysTheSameSongAgainOtherwiseTheNextWrapping() {
		tap(LEFT_X, ARROWS_Y);
		tap(PLAY_X, PLAY_Y);
		// Song 22 ends with repeat off, so playback moves on and wraps to song 0.
		idleFor(SONG_MS + 100);
		assertHighlighted(0);
		assertTrue(song(0).isPlaying());

		tap(REPEAT_X, MODES_Y);
		assertTrue(menu._is_repeat);
		assertTrue(menu.repeat_on_but_spr.isVisible());
		assertFalse(menu.repeat_off_but_spr.isVisible());
		// With repeat on, the end of song 0 restarts it from near 0 instead of moving on.
		idleFor(SONG_MS + 100);
		assertHighlighted(0);
		assertTrue(song(0).isPlaying());
		assertTrue(song(0).getCurrentPosition() < 500);

		tap(REPEAT_X, MODES_Y);
		assertFalse(menu._is_repeat);
		assertTrue(menu.repeat_off_but_spr.isVisible());
	}

	@Test
	public void settingsOpensTheGrownUpsScreen() {
		tap(SETTINGS_X, SETTINGS_Y);
		assertSame(Music4kidsActivity.mAdult_scene, Music4kidsActivity.mEngine.getScene());
		assertSame(Music4kidsActivity.mAdult_scene, Music4kidsActivity.curr_scene);
	}

	@Test
	public void backKeyLeavesTheApp() {
		// Back on the main menu finishes the activity.
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPressReleasedOverAnotherControlDoesNothing() {
		tap(PLAY_X, PLAY_Y);
		touch(MotionEvent.ACTION_DOWN, PLAY_X, PLAY_Y);
		// The press on play, released over random, triggers neither: random stays off and the song
		// keeps playing.
		touch(MotionEvent.ACTION_UP, RANDOM_X, MODES_Y);
		assertFalse(menu._is_random);
		assertTrue(song(0).isPlaying());

		tap(REPEAT_X, MODES_Y);
		// Pressing settings and releasing over repeat neither opens the grown-ups' screen nor
		// turns repeat off.
		touch(MotionEvent.ACTION_DOWN, SETTINGS_X, SETTINGS_Y);
		touch(MotionEvent.ACTION_UP, REPEAT_X, MODES_Y);
		assertTrue(menu._is_repeat);
		assertSame(menu, Music4kidsActivity.mEngine.getScene());
	}
}
