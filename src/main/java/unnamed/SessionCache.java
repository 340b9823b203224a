/*
 * Stores sessions made by a factory, keyed by the int id of an ItemKey. The first session created
 * fills the single primary slot, and later ones go into a SparseArray. get looks in the primary
 * slot, then the array, and creates a session only when isEnabled is true, which needs enabled to
 * hold TRUE; null counts as false. take removes the stored session and returns it, or else builds
 * one that is never stored.
 */
package unnamed;

import android.util.SparseArray;

public class SessionCache {
    private Boolean enabled;
    private final SessionFactory factory;
    final SparseArray sessions = new SparseArray<>();
    volatile Session primary;

    interface Session {
        void bind(ItemValue itemValue);

        int getId();
    }

    public interface SessionFactory {
        Session create(int i);
    }

    SessionCache(SessionFactory sessionFactory) {
        this.factory = sessionFactory;
    }

    /**
     * The factory runs outside the lock. If the primary slot is taken, the new session goes to the
     * array even when its id equals the primary's, and a second session for an id already in the
     * array replaces the first. Data is bound only when it is not null.
     */
    Session create(ItemKey key, ItemValue data) {
        int id = key.getId();
        Session create = this.factory.create(id);
        synchronized (this) {
            if (this.primary == null) {
                this.primary = create;
            } else {
                this.sessions.put(id, create);
            }
            if (data != null) {
                create.bind(data);
            }
        }
        return create;
    }

    Session get(ItemKey key, ItemValue value) {
        int id = key.getId();
        Session session;
        // The two lock blocks are separate, so another thread may change either slot between them.
        // A session created at the end also binds the given value.
        synchronized (this) {
            if (this.primary != null && this.primary.getId() == id) {
                session = this.primary;
            } else {
                session = null;
            }
        }
        synchronized (this) {
            if (session == null) {
                session = (Session) this.sessions.get(id);
            }
        }
        return (session == null && isEnabled()) ? create(key, value) : session;
    }

    public boolean isEnabled() {
        Boolean bool = this.enabled;
        return bool != null && bool.booleanValue();
    }

    /**
     * For example, create id 5 and then id 7, so 5 is primary and 7 is in the array. take(7)
     * empties the array entry, and take(5) clears the primary slot so the next create refills it.
     * A further take(5) then builds a fresh, unstored session bound to data. A stored session is
     * returned without binding data.
     */
    Session take(ItemKey key, ItemValue data) {
        int id = key.getId();
        Session session;
        synchronized (this) {
            session = this.primary;
            if (session == null || session.getId() != id) {
                session = (Session) this.sessions.get(id);
                this.sessions.remove(id);
            } else {
                this.primary = null;
            }
        }
        if (session == null) {
            session = this.factory.create(id);
            if (data != null) {
                session.bind(data);
            }
        }
        return session;
    }
}
