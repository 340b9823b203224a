/*
 * Holds the active user session and the list of sessions, with equals, hashCode and toString built
 * from both fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SessionsEntity {
    public static final int $stable = 8;
    private UserSessionEntity activeSession;
    private List<UserSessionEntity> sessions;

    public final UserSessionEntity getActiveSession() {
        return this.activeSession;
    }

    /**
     * Returns the stored list typed as a raw List, without its UserSessionEntity element type.
     */
    public final List getSessions() {
        return this.sessions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionsEntity)) {
            return false;
        }
        SessionsEntity userSessionsEntity = (SessionsEntity) obj;
        if (!Intrinsics.areEqual(this.activeSession, userSessionsEntity.activeSession)) {
            return false;
        }
        // Both fields must match for equality, activeSession being checked first.
        return Intrinsics.areEqual(this.sessions, userSessionsEntity.sessions);
    }

    public final int hashCode() {
        // activeSession is hashed directly while a null sessions list adds 0, so only sessions is
        // handled as optional; an active-session hash h with null sessions yields h*31.
        int hash = this.activeSession.hashCode() * 31;
        List<UserSessionEntity> sessions = this.sessions;
        return hash + (sessions == null ? 0 : sessions.hashCode());
    }

    public final String toString() {
        UserSessionEntity activeSession = this.activeSession;
        List sessions = this.sessions;
        return "SessionsEntity(activeSession=" + activeSession + ", sessions=" + sessions + ")";
    }
}
