/*
 * Static DrmSession helpers: the keep-alive check always answers false, and replacement moves one
 * reference from the old session to the new.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;

public abstract class DrmSessions {
    public static boolean isKeepAlive(DrmSession drmSession) { return false; }

    public static void replaceSession(DrmSession oldSession, DrmSession newSession) {
        // The same instance returns at once, so its count is left untouched.
        if (oldSession == newSession) { return; }
        if (newSession != null) { newSession.acquire(null); }
        if (oldSession != null) { oldSession.release(null); }
    }
}
