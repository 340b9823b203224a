/*
 * Glide bitmap transformation that scales an image to fit within the requested width and height
 * while keeping its aspect ratio.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    /**
     * Every instance equals every other and hashes to the same constant, and the cache key bytes
     * are fixed, so all instances share cache entries.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    protected Bitmap transform(BitmapPool store, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(store, bitmap, outWidth, outHeight);
    }
}
