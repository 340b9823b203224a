/*
 * Disk cache placed under the app's cache directory, in a subdirectory named by diskCacheName, or
 * directly in the cache directory when the name is null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache extends DiskCache {

    public ImageDiskCache(Context context) {
        // 262144000 is 250 × 1024 × 1024, the default size passed along with the default directory
        // name.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCache(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new DiskCache.DirectoryFactory() {
            @Override
            public File getDirectory() {
                File cacheDirectory = context.getCacheDir();
                if(cacheDirectory == null) {
                    return null;
                } else {
                    return diskCacheName != null?new File(cacheDirectory, diskCacheName):cacheDirectory;
                }
            }
        }, diskCacheSize);
    }
}
