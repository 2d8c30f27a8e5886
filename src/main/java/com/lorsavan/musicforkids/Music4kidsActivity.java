/*
 * Sets up a 1280 x 768 engine and shows a first scene that holds a zero-width bar. In
 * onLoadComplete it runs GfxAssets.LoadGFX on a new thread. When that returns, it builds the menu
 * and grown-ups' scenes on the UI thread, applies the language and shows the menu. The language is
 * read from the activity's private preferences under "lang" before any scene exists. SaveLanguage
 * writes _lang back there through the _main set in onLoadEngine, so it must not run before
 * onLoadEngine. The static fields let the scenes reach the engine, each other and this state.
 */
package com.lorsavan.musicforkids;

import android.view.KeyEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The start: shows a loading bar while GfxAssets loads off the main thread, then the main menu.
 * Its static members are what the scenes and GfxAssets share.
 */
public class Music4kidsActivity extends BaseGameActivity
{
	static final int CAMERA_WIDTH = 1280;
	static final int CAMERA_HEIGHT = 768;

	public static Engine mEngine;
	public static Music4kidsActivity _main;
	public static MainMenu_scene myMainMenu_scene;
	public static ForAdultScene mAdult_scene;
	/** The scene on screen, which gets the key presses. */
	public static MainScene curr_scene;
	public static boolean _GameLoaded = false;
	/** 0 Russian, 1 English. */
	public static int _lang = 0;
	public static boolean _paused = false;
	public static int finished_tracks = 0;
	/** The loading bar, widened by GfxAssets.set_pos_plus. */
	public static Rectangle pr_bar_spr;

	@Override
	public Engine onLoadEngine()
	{
		_main = this;
		_GameLoaded = false;
		mEngine = new Engine(new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
		return mEngine;
	}

	@Override
	public void onLoadResources()
	{
		_lang = getPreferences(MODE_PRIVATE).getInt("lang", 0);
	}

	@Override
	public Scene onLoadScene()
	{
		curr_scene = new MainScene();
		// A left edge of (1280 - 480) / 2 = 400 centres a 480 px bar; the bar starts 0 wide at y
		// 768 / 2 = 384.
		pr_bar_spr = new Rectangle((CAMERA_WIDTH - 480) / 2, CAMERA_HEIGHT / 2, 0, 20);
		curr_scene.attachChild(pr_bar_spr);
		return curr_scene;
	}

	@Override
	public void onLoadComplete()
	{
		final IAsyncCallback loader = new IAsyncCallback()
		{
			public void workToDo()
			{
				GfxAssets.LoadGFX();
			}

			public void onComplete()
			{
				myMainMenu_scene = new MainMenu_scene();
				mAdult_scene = new ForAdultScene();
				myMainMenu_scene.set_lang(_lang);
				mEngine.setScene(myMainMenu_scene);
				curr_scene = myMainMenu_scene;
				_GameLoaded = true;
			}
		};
		new Thread(new Runnable()
		{
			public void run()
			{
				loader.workToDo();
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						loader.onComplete();
					}
				});
			}
		}).start();
	}

	static void SaveLanguage()
	{
		_main.getPreferences(MODE_PRIVATE).edit().putInt("lang", _lang).apply();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		curr_scene.KeyPressed(keyCode, event);
		// Back is consumed only after the scene has seen it, so going back a screen or leaving the
		// app is up to the scene's KeyPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		_paused = false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		_paused = true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Assets are unloaded only if the loader thread finished and onComplete set _GameLoaded; a
		// destroy during loading skips this.
		if (_GameLoaded) GfxAssets.UnLoadGFX();
	}
}
