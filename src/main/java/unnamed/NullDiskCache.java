package unnamed;

import java.io.File;

/**
 * This cache stores nothing. getFile always returns null so every lookup misses, and put never
 * calls the writer.
 */
public class NullDiskCache implements FileCache {

    @Override
    public File getFile(final DigestSignable key) {
        return null;
    }

    @Override
    public void put(final DigestSignable key, final FileCache.Writer writer) {

    }

    @Override
    public void clear() {

    }
}
