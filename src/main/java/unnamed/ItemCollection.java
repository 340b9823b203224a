package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.MatchGroup;

/**
 * A Collection that also supports indexed access, returning MatchGroup elements.
 */
public interface ItemCollection extends Collection, KMappedMarker {
    MatchGroup get(int i);
}
