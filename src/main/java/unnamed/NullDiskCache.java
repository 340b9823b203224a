/*
 * A FileCache that stores nothing: every lookup returns null, and put and clear do nothing. put
 * discards the writer without calling it.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

public class NullDiskCache implements FileCache {

    @Override
    public File getFile(final Key key) {
        return null;
    }

    @Override
    public void put(final Key key, final FileCache.Writer writer) {

    }

    @Override
    public void clear() {

    }
}
