package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The maps that ArrayUtils hands out: plain hash maps, sized for the expected count when given. */
final class MapFactory {
    private MapFactory() {
    }

    static <K, V> Map<K, V> newMapWithCapacity(int capacity) {
        return new HashMap<>(Math.max(16, (int) (capacity / 0.75f) + 1));
    }

    static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
