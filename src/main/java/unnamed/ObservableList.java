package unnamed;

import java.util.List;

/**
 * Combines List with ProgressionMarker and declares no members of its own.
 */
public interface ObservableList extends List, ProgressionMarker {
}
