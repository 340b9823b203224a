/*
 * Exposes an ExoPlayer's current playback error, which is null while the player has none.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

public abstract class PlayerErrorUtils {

    @Nullable
    public static PlaybackException getPlaybackError(ExoPlayer $this$playbackError) {
        return $this$playbackError.getPlayerError();
    }
}
