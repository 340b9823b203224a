package unnamed;

import java.util.Map;

/**
 * A Map that also offers lookup by key on top of MapLike.
 */
interface LookupMap extends Map, MapLike {
    Object lookup(Object key);
}
