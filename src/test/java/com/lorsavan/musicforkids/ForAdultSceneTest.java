/*
 * Tests the grown-ups' scene, reached by tapping the menu's settings button before each test. The
 * tests check that the flags switch every language-dependent text and image and that a fresh start
 * keeps the choice. They also check that rate and more games each start a view intent and that the
 * back button and the Back key both return to the menu.
 */
package com.lorsavan.musicforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

/** The grown-ups' screen, opened from the main menu's settings button. */
public class ForAdultSceneTest extends AppTest {
	ForAdultScene adult;

	@Before
	public void openSettings() throws Exception {
		startApp();
		tap(MainMenuTest.SETTINGS_X, MainMenuTest.SETTINGS_Y);
		adult = Music4kidsActivity.mAdult_scene;
		assertSame(adult, Music4kidsActivity.mEngine.getScene());
	}

	/**
	 * Only the texts of language lang (0 or 1) may show: the menu title, its 23 song titles, both
	 * button labels, and the image sets l1 to l4 for 0 or l11 to l41 for 1.
	 */
	void assertLanguage(int lang) {
		MainMenu_scene menu = Music4kidsActivity.myMainMenu_scene;
		for (int k = 0; k < 2; k++) {
			assertEquals(k == lang, menu.list_txt[k].isVisible());
			assertEquals(k == lang, adult.rate_txt[k].isVisible());
			assertEquals(k == lang, adult.more_games_txt[k].isVisible());
			for (int i = 0; i < 23; i++) assertEquals(k == lang, menu.mus_tx[i][k].isVisible());
		}
		assertEquals(lang == 0, adult.l1.isVisible() && adult.l2.isVisible() && adult.l3.isVisible() && adult.l4.isVisible());
		assertEquals(lang == 1, adult.l11.isVisible() && adult.l21.isVisible() && adult.l31.isVisible() && adult.l41.isVisible());
	}

	@Test
	public void flagsSwitchTheLanguageAndTheNextStartKeepsIt() throws Exception {
		assertLanguage(0);
		// The flag at x 910 picks language 1, which is also saved for the next start.
		tap(910, 95);
		assertLanguage(1);

		Music4kidsActivity._lang = 0; // a new process starts with the default
		startApp();
		adult = Music4kidsActivity.mAdult_scene;
		assertLanguage(1);
		// Loading again widens the bar back to its full 480 px.
		assertEquals(480f, Music4kidsActivity.pr_bar_spr.getWidth(), 0.01f);

		tap(MainMenuTest.SETTINGS_X, MainMenuTest.SETTINGS_Y);
		// The flag at x 370 returns to language 0.
		tap(370, 95);
		assertLanguage(0);
	}

	Intent startedBy(float x, float y) {
		tap(x, y);
		// Robolectric's record of the intent the activity started, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rateOpensTheStorePage() {
		Intent intent = startedBy(370, 355);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.lorsavan.musicforkids", intent.getDataString());
		// The button stays attached to the scene after the launch.
		assertSame(adult, adult.rate_but.getParent());
	}

	@Test
	public void moreGamesOpensTheDevelopersPage() {
		Intent intent = startedBy(910, 355);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
		assertSame(adult, adult.more_games_but.getParent());
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMainMenu() {
		tap(1170, 65);
		assertSame(Music4kidsActivity.myMainMenu_scene, Music4kidsActivity.mEngine.getScene());
		assertSame(Music4kidsActivity.myMainMenu_scene, Music4kidsActivity.curr_scene);

		tap(MainMenuTest.SETTINGS_X, MainMenuTest.SETTINGS_Y);
		// The Back key on this screen returns to the menu without finishing the activity.
		pressBack();
		assertSame(Music4kidsActivity.myMainMenu_scene, Music4kidsActivity.mEngine.getScene());
		assertSame(Music4kidsActivity.myMainMenu_scene, Music4kidsActivity.curr_scene);
		assertFalse(activity.isFinishing());
	}
}
