/*
 * Store of long and string values by key, plus validation of a key against a cache location and
 * two nested loader callbacks that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface KeyValueStore {
    long getLong(String key);

    String getString(String key);

    void putLong(String key, long value);

    boolean validate(String key, CacheLocation cacheLocation);

    public interface PageLoader {
        Outcome load(Fetcher fetcher) throws IOException;
    }

    public interface StreamOpener {
        BitmapSnapshot open(Fetcher fetcher) throws IOException;
    }
}
