/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/** Keeps the music that MusicFactory made. */
public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) { mMusics.add(pMusic); }
}
