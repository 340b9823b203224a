/*
 * Size-bounded LRU cache. Each value is stored with the size sizeOf gave it, so a running total
 * can be kept. put adds or replaces an entry and then trims from the eldest end until the total is
 * at most maxSize, calling entryRemoved for each value that is evicted or displaced. Most public
 * methods synchronize on the cache instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    /**
     * The true flag selects access order, so a get moves that entry to the most-recent end.
     */
    private final Map<Object, Object> map = new LinkedHashMap(100, 0.75f, true);
    private final long initialMaxSize;
    private long size;
    private long maxSize;

    public LruCache2(long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    private void trimToMaxSize() {
        this.trimToSize(this.maxSize);
    }

    public void evictAll() {
        this.trimToSize(0L);
    }

    public synchronized Object get(Object key) {
        Object entry = this.map.get(key);
        if (entry != null) {
            return ((SizedValue)entry).value;
        } else {
            return null;
        }
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    protected int sizeOf(Object value) {
        return 1;
    }

    protected void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        int itemSize = sizeOf(value);
        long itemSizeLong = (long)itemSize;
        // An item at least as large as the whole limit is refused. For example, with maxSize 10
        // and a sizeOf of 10, the item is never stored, entryRemoved is told, null is returned,
        // and any existing entry for the key stays.
        if (itemSizeLong >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                this.size += itemSizeLong;
            }

            Object newEntry;
            // A null value is stored as a null map value and adds nothing to size.
            if (value == null) {
                newEntry = null;
            } else {
                newEntry = new SizedValue(value, itemSize);
            }

            SizedValue oldEntry = (SizedValue)this.map.put(key, newEntry);
            if (oldEntry != null) {
                this.size -= (long)oldEntry.size;
                // entryRemoved fires only when the replaced value differs, so putting an equal
                // value again stays silent.
                if (!oldEntry.value.equals(value)) {
                    this.entryRemoved(key, oldEntry.value);
                }
            }

            this.trimToMaxSize();
            Object result = oldEntry;
            return result == null ? null : ((SizedValue)result).value;
        }
    }

    public synchronized Object remove(Object key) {
        SizedValue entry = (SizedValue)this.map.remove(key);
        if (entry == null) {
            return null;
        } else {
            // remove adjusts the total but does not call entryRemoved.
            this.size -= (long)entry.size;
            return entry.value;
        }
    }

    protected synchronized void trimToSize(long targetSize) {
        // evict least recently used entries first
        while(this.size > targetSize) {
            Iterator iterator = this.map.entrySet().iterator();
            // Iteration starts at the least recently accessed entry, which makes it the first to
            // be evicted.
            Map.Entry eldest = (Map.Entry)iterator.next();
            SizedValue eldestValue = (SizedValue)eldest.getValue();
            this.size -= (long)eldestValue.size;
            Object eldestKey = eldest.getKey();
            iterator.remove();
            this.entryRemoved(eldestKey, eldestValue.value);
        }

    }

    static final class SizedValue {
        final Object value;
        final int size;

        SizedValue(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
