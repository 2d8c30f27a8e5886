/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.audio.sound;

public class SoundFactory {
	public static void setAssetBasePath(final String pAssetBasePath) { }
}
