/* Stand-in for AndEngine (GLES1), there to run this app under Robolectric: no OpenGL, no drawing. */
package org.anddev.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	/** Opens the asset under the base path and prepares a MediaPlayer on it. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		final MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
		assetFileDescriptor.close();
		mediaPlayer.prepare();
		return new Music(mediaPlayer);
	}
}
