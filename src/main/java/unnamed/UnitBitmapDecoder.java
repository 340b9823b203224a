/*
 * A Glide ResourceDecoder whose input is already a Bitmap. handles and decode cast the raw Object
 * to Bitmap and pass it on to d and c, so every bitmap is accepted and wrapped in
 * NonOwnedBitmapResource. That resource reports Bitmap as its class and Glide's byte count for the
 * bitmap as its size.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class UnitBitmapDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object o, Options options) {
        // An input that is not a Bitmap fails this cast with ClassCastException.
        return this.d((Bitmap) o, options);
    }

    @Override
    public Resource decode(Object o, int width, int height, Options options) {
        return this.c((Bitmap) o, width, height, options);
    }

    /**
     * Width and height are ignored, and every Bitmap is accepted and wrapped unchanged.
     */
    public Resource c(Bitmap bitmap, int width, int height, Options options) {
        return new NonOwnedBitmapResource(bitmap);
    }

    public boolean d(Bitmap bitmap, Options options) {
        return true;
    }

    private static final class NonOwnedBitmapResource implements Resource {
        private final Bitmap a;

        NonOwnedBitmapResource(Bitmap bitmap) {
            this.a = bitmap;
        }

        @Override
        public Class getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.a;
        }

        @Override
        public int getSize() {
            // Glide uses this byte count to size the resource; the bitmap itself is not copied
            // here.
            return Util.getBitmapByteSize(this.a);
        }

        /**
         * Does nothing, so the wrapped bitmap is never recycled through this resource.
         */
        @Override
        public void recycle() {
        }
    }
}
