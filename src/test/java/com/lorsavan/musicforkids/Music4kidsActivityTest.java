/*
 * Checks the state after a start with no saved language. The menu is both the engine's scene and
 * the key target, all 23 songs are loaded, and the loading bar has reached its full 480 px.
 */
package com.lorsavan.musicforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Music4kidsActivityTest extends AppTest {

	@Test
	public void startsFromTheLoadingBarToTheMainMenu() throws Exception {
		startApp();

		MainMenu_scene menu = Music4kidsActivity.myMainMenu_scene;
		assertTrue(Music4kidsActivity._GameLoaded);
		assertSame(menu, Music4kidsActivity.mEngine.getScene());
		assertSame(menu, Music4kidsActivity.curr_scene);
		for (int i = 0; i < 23; i++) assertNotNull(GfxAssets.MyMusics_snd[i]);
		assertEquals(480f, Music4kidsActivity.pr_bar_spr.getWidth(), 0.01f);
		// Song 0 is the starting pick: its row is at half alpha and only its picture shows.
		assertEquals(0.5f, menu.mus_rect[0].getAlpha(), 0f);
		assertTrue(menu.mus_pic_spr[0].isVisible());
		assertFalse(menu.mus_pic_spr[1].isVisible());
		// No language saved: Russian titles only.
		assertTrue(menu.list_txt[0].isVisible());
		assertFalse(menu.list_txt[1].isVisible());
		assertTrue(menu.mus_tx[22][0].isVisible());
		assertFalse(menu.mus_tx[22][1].isVisible());
	}
}
