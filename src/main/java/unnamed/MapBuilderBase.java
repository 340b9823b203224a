package unnamed;

import java.util.Map;

/**
 * Makes a new empty map on each call.
 */
public abstract class MapBuilderBase {
    public abstract Map createLinkedMap();
}
