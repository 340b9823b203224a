/*
 * Caches Glide LoadPath objects keyed by a triple of data, resource and transcode classes. When
 * null is put, a shared placeholder LoadPath is stored instead, so a lookup can tell "known to
 * have no path" (the placeholder) apart from "not cached yet" (null). Lookups reuse one spare
 * MultiClassKey held in an AtomicReference, while put always builds a new key, so a stored key is
 * not the spare one. Every read and write of the ArrayMap synchronizes on the map itself.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassPairCache {
    private static final LoadPath EMPTY_LOADER =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);
    private final ArrayMap cache = new ArrayMap();

    private final AtomicReference reusableKey = new AtomicReference();
    private MultiClassKey getKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) takes the spare key for this thread alone; a concurrent lookup that
        // finds it missing makes its own key, so two threads do not fill the same instance.
        MultiClassKey key = (MultiClassKey) reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        // The key is filled in place, so MultiClassKey equality must depend on the three classes.
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /** Returns the cached entry for the given classes, or null if the entry is not yet loaded. */
    public LoadPath get(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath result;
        synchronized (cache) {
            result = (LoadPath) cache.get(key);
        }
        // The key goes back as the spare for the next lookup. If two lookups finish together, the
        // later set wins and the other key is dropped.
        reusableKey.set(key);
        return result;
    }

    public boolean isEmptyEntry(LoadPath entry) {
        // Matches only the placeholder stored for null puts, letting callers treat a cached "no
        // path" differently from a real LoadPath.
        return EMPTY_LOADER.equals(entry);
    }

    public void put(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            LoadPath loadPath) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    loadPath != null ? loadPath : EMPTY_LOADER);
        }
    }
}
