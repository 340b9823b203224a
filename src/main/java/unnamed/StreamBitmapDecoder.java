/*
 * Glide decoder that turns an InputStream into a Bitmap resource by delegating to a Downsampler.
 * decodeStream makes sure the stream is buffered and recyclable, wraps it so read failures are
 * recorded instead of lost, and guards mark and reset. DecodeCallbacks pins the mark limit once
 * the bounds are read. After decoding, it rethrows any recorded read failure, returning the bitmap
 * to the pool first. The wrappers acquired here are released in a finally block, whether decoding
 * succeeds or throws.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder {
    private final Downsampler downsampler;
    /**
     * Supplies the buffers for the RecyclableBufferedInputStream created in decodeStream.
     */
    private final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, Options options) {return handlesStream((InputStream) source, options);}
    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {return decodeStream((InputStream) source, width, height, options);}

    public Resource decodeStream(InputStream inputStream, int width, int height, Options options) throws IOException {
        boolean ownsBufferedStream;
        RecyclableBufferedInputStream recyclableBufferedInputStream;
        // A stream that is already recyclable is reused as is. ownsBufferedStream records that this
        // method created the wrapper and so must release it.
        if (inputStream instanceof RecyclableBufferedInputStream) {
            recyclableBufferedInputStream = (RecyclableBufferedInputStream) inputStream;
            ownsBufferedStream = false;
        } else {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(inputStream, this.byteArrayPool);
            ownsBufferedStream = true;
        }
        // The wrapper comes from a pool and is returned by the release call in the finally block.
        ExceptionPassthroughInputStream exceptionCatcherObtain = ExceptionPassthroughInputStream.obtain(recyclableBufferedInputStream);
        // Keeps reads within the mark limit so that the downsampler's reset to the marked start
        // still works.
        MarkEnforcingInputStream guardedStream = new MarkEnforcingInputStream(exceptionCatcherObtain);
        try {
            return this.downsampler.decode(guardedStream, width, height, options, new DecodeCallbacks(recyclableBufferedInputStream, exceptionCatcherObtain));
        } finally {
            exceptionCatcherObtain.release();
            // A buffered stream passed in by the caller is left for the caller to release.
            if (ownsBufferedStream) {
                recyclableBufferedInputStream.release();
            }
        }
    }

    public boolean handlesStream(InputStream inputStream, Options options) {
        return this.downsampler.handles(inputStream);
    }

    static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
        private final RecyclableBufferedInputStream bufferedStream;
        private final ExceptionPassthroughInputStream exceptionCatcher;

        DecodeCallbacks(RecyclableBufferedInputStream recyclableBufferedInputStream, ExceptionPassthroughInputStream exceptionCatcher) {
            this.bufferedStream = recyclableBufferedInputStream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Runs after the image bounds are read and pins the buffer's mark limit for the reset
            // that follows.
            this.bufferedStream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
            try {
                IOException exception = this.exceptionCatcher.getException();
                if (exception != null) {
                    // The decoded bitmap goes back to the pool so it can be reused instead of
                    // being returned with a failed decode.
                    if (bitmap != null) {
                        bitmapPool.put(bitmap);
                    }
                    throw exception;
                }
            } catch (Throwable throwable) {
                // Lets the recorded IOException escape this method, which declares no checked
                // exceptions.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown
            // unchanged; the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
