package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Map that also offers lookup by key on top of the read-only map marker.
 */
interface LookupMap extends Map, KMappedMarker {
    Object lookup(Object key);
}
