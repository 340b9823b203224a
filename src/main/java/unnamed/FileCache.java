package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

/** A disk cache of files keyed by Glide keys. */
public interface FileCache {

    interface Writer {
    }

    File getFile(Key key);

    void put(Key key, Writer writer);

    void clear();
}
