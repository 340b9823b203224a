/*
 * Map lookup that throws NoSuchElementException when a key is absent and uses LookupMap's own
 * lookup for such maps. A present key with a null value returns null.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

abstract class MapGettersKt {
    public static final Object getOrThrow(Map $this$getOrThrow, Object key) {
        Intrinsics.checkNotNullParameter($this$getOrThrow, "<this>");
        if ($this$getOrThrow instanceof LookupMap) {
            return ((LookupMap) $this$getOrThrow).lookup(key);
        }
        Object value = $this$getOrThrow.get(key);
        if (value != null || $this$getOrThrow.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }
}
