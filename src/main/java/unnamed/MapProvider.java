/*
 * Supplies a map; EMPTY always returns an empty map, and DEFAULT is built by a LazyHeaders builder
 * given no entries.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface MapProvider {
    MapProvider EMPTY = new MapProvider() {
        @Override
        public Map getMap() {
            return Collections.emptyMap();
        }
    };
    MapProvider DEFAULT = new LazyHeaders.Builder().build();

    Map getMap();
}
