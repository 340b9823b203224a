/*
 * initialize does nothing itself; calling it loads the class, which runs the static read of the
 * empty DRM session reference.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public abstract class DrmUtils {
    static {
        DrmSessionManager.DrmSessionReference emptyDrmSRef =
                DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void initialize() {
    }
}
