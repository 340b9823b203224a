package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * A disk cache factory whose directory is given by a {@link DirectoryFactory}, so it can be handed
 * to GlideBuilder.setDiskCache.
 */
public class DiskCache extends DiskLruCacheFactory {

    public interface DirectoryFactory {
        File getDirectory();
    }

    public DiskCache(final DirectoryFactory directoryFactory, long diskCacheSize) {
        super(directoryFactory::getDirectory, diskCacheSize);
    }
}
