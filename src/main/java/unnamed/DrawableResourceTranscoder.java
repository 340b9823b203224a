/*
 * Routes a Drawable resource to one of two injected transformers by its runtime type. A bitmap
 * drawable has its Bitmap rewrapped as a BitmapResource backed by the shared bitmap pool. A gif
 * drawable goes through as it is, and any other drawable type yields null.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceTranscoder implements ValueTransformer {

    private final BitmapPool bitmapPool;
    private final ValueTransformer bitmapDrawableTranscoder;
    private final ValueTransformer gifDrawableTranscoder;

    public DrawableResourceTranscoder(BitmapPool bitmapPool, ValueTransformer bitmapDrawableTranscoder, ValueTransformer gifDrawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapDrawableTranscoder = bitmapDrawableTranscoder;
        this.gifDrawableTranscoder = gifDrawableTranscoder;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        // Only the Bitmap is taken from the drawable; the new BitmapResource is built with
        // bitmapPool, and the bitmap transcoder receives it along with the options.
        if (drawable instanceof BitmapDrawable) return bitmapDrawableTranscoder.transform(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        // GifDrawables reach the gif transcoder as the original resource, unchanged.
        if (drawable instanceof GifDrawable) return gifDrawableTranscoder.transform(passThrough(resource), options);
        return null;
    }

    private static Resource passThrough(Resource toTranscode) {
        return toTranscode;
    }
}
