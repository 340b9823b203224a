package unnamed;

import java.util.Collection;

/**
 * A Collection that also supports indexed access, returning Group elements.
 */
public interface ItemCollection extends Collection, ProgressionMarker {
    Group get(int i);
}
