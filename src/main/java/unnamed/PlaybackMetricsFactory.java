/*
 * Creates a new, empty PlaybackMetrics.Builder on every call.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder createBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
