package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines List with KMappedMarker and declares no members of its own.
 */
public interface ObservableList extends List, KMappedMarker {
}
