package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

/**
 * Keeps no bitmaps: each get allocates a new one, and put recycles the bitmap handed in.
 */
public class NonPoolingBitmapPool implements BitmapPool {
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        return getDirty(i, i2, config);
    }

    @Override
    public Bitmap getDirty(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void trimMemory(int i) {
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
