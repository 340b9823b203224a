/*
 * Stubbed media3 DRM helpers under which no DRM session is ever opened. Acquiring always yields
 * the shared empty session reference, prepare and release do nothing, and the only manager handed
 * out is DRM_UNSUPPORTED.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public abstract class DrmSessionHelper {

    static {
        DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager manager,
                                               DrmSessionEventListener.EventDispatcher eventDispatcher,
                                               Format format) {
        // The manager, dispatcher and format are not consulted, so every caller receives the same
        // EMPTY reference whatever content it plays.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(DrmSessionManager manager) {
        /* no-op */
    }

    public static void release(DrmSessionManager manager) {
        /* no-op */
    }

    public static DrmSessionManager getUnsupportedManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
