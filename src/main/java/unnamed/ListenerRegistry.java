/*
 * Keeps registered listeners in a LinkedHashSet, so each listener is stored at most once and kept
 * in registration order; subclasses read them through snapshotListeners.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ListenerRegistry implements ListenerSource {
    private final Set listeners = new LinkedHashSet();


    @Override
    public void addListener(ListenerSource.Listener listener) {
        Intrinsics.g(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(ListenerSource.Listener listener) {
        Intrinsics.g(listener, "listener");
        this.listeners.remove(listener);
    }

    protected final Set snapshotListeners() {
        return CollectionsKt.W0((Iterable) this.listeners);
    }
}
