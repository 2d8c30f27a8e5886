/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
