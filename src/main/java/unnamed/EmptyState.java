/*
 * Coroutine job state with no handler list: getList returns null, isActive returns the flag fixed
 * at construction, and toString prints Empty{Active} or Empty{New}.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

final class EmptyState implements Incomplete {

    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" +
                (isActive() ? "Active" : "New") +
                '}';
    }
}
