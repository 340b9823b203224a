/*
 * Default track-selection callbacks: the enable, disable and play-state hooks do nothing, and
 * loads are never cancelled. The no-data duration is the same negative constant for every
 * selection.
 */
package unnamed;

import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

public abstract class TrackSelectionHooks {
  public static void enable(ExoTrackSelection trackSelection) {
  }

  public static void onPlayWhenReadyChanged(ExoTrackSelection trackSelection, boolean playWhenReady) {
  }

  public static void disable(ExoTrackSelection trackSelection) {
  }

  public static long getNoDataDuration(ExoTrackSelection trackSelection) {
    return -2147483647L;
  }

  /**
   * Returns false whatever the playback position, chunk or queue, so no load is cancelled here.
   */
  public static boolean shouldCancelLoad(ExoTrackSelection trackSelection, long playbackPositionUs, Chunk loadingChunk, List queue) {
    return false;
  }
}
