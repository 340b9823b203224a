/*
 * consume takes a callback and a long and does nothing with either.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class NoOpHelper {
    public static void consume(@NonNull final DownloadCallback callback, final long args0) {
    }
}
