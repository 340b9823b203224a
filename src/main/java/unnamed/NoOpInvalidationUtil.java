/*
 * Invalidation callback that does nothing with its listener or renderer.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public abstract class NoOpInvalidationUtil {
    public static void ignoreInvalidation(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
