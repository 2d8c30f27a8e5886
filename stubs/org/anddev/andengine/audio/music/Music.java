/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

/** Hands its calls on to a prepared MediaPlayer. */
public class Music {
	private final MediaPlayer mMediaPlayer;

	Music(final MediaPlayer pMediaPlayer) {
		mMediaPlayer = pMediaPlayer;
	}

	public MediaPlayer getMediaPlayer() { return mMediaPlayer; }
	public boolean isPlaying() { return mMediaPlayer.isPlaying(); }
	public void play() { mMediaPlayer.start(); }
	public void pause() { mMediaPlayer.pause(); }
	public void seekTo(final int pMilliseconds) { mMediaPlayer.seekTo(pMilliseconds); }
	public void setLooping(final boolean pLooping) { mMediaPlayer.setLooping(pLooping); }

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pListener) {
		mMediaPlayer.setOnCompletionListener(pListener);
	}
}
