package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches load paths by class triple and tells "known to have none" apart from "not looked up yet".
 */
public class ClassPairCache {
    /**
     * Stored in place of a null load path, so get returns null only for triples never put.
     */
    private static final com.bumptech.glide.load.engine.q EMPTY_LOADER =
            new com.bumptech.glide.load.engine.q(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new com.bumptech.glide.load.engine.i(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTranscoder(),
                                    null)),
                    null);
    private final ArrayMap cache = new ArrayMap();

    /**
     * Holds at most one spare key so that lookups avoid allocating.
     */
    private final AtomicReference reusableKey = new AtomicReference();
    private ClassTripleKey getKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) gives the spare key to one thread only; a second thread allocates its
        // own.
        ClassTripleKey key = (ClassTripleKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey();
        }
        // The key is filled in place, so ClassTripleKey equality must depend on the three classes.
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /** Returns the cached entry for the given classes, or null if the entry is not yet loaded. */
    public com.bumptech.glide.load.engine.q get(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass) {
        ClassTripleKey key = getKey(dataClass, resourceClass, transcodeClass);
        com.bumptech.glide.load.engine.q result;
        // ArrayMap is not thread-safe, so every read and write locks on the map.
        synchronized (cache) {
            result = (com.bumptech.glide.load.engine.q) cache.get(key);
        }
        // The key goes back to the pool only after the read is finished.
        reusableKey.set(key);
        return result;
    }

    /**
     * Compares with equals, so an equal value that was not EMPTY_LOADER also counts as empty.
     */
    public boolean isEmptyEntry(com.bumptech.glide.load.engine.q entry) {
        return EMPTY_LOADER.equals(entry);
    }

    public void put(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            com.bumptech.glide.load.engine.q loadPath) {
        synchronized (cache) {
            // Uses a new key because a stored key must never be changed by a later getKey.
            cache.put(
                    new ClassTripleKey(dataClass, resourceClass, transcodeClass),
                    loadPath != null ? loadPath : EMPTY_LOADER);
        }
    }
}
