/*
 * Static register and unregister hooks for ExoPlayer audio offload listeners; both take a listener
 * and a weak-reference flag and have no effect.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class AudioOffloadListeners {

	// Intentionally empty.
	public static void registerAudioOffloadListener(ExoPlayer.AudioOffloadListener audioOffloadListener, boolean weakReference) {

	}

	// Intentionally empty.
	public static void unregisterAudioOffloadListener(ExoPlayer.AudioOffloadListener audioOffloadListener, boolean weakReference) {

	}

}
