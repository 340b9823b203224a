package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes animated WebP, and animated AVIF on API 31 and above, into AnimatedImageDrawable through
 * ImageDecoder, which itself needs API 28. There are two entry points, one for ByteBuffer sources
 * and one for InputStream sources.
 */
public final class AnimatedDrawableDecoder {

    private final List<ImageHeaderParser> parsers;
    private final T7 byteArrayPool;

    private AnimatedDrawableDecoder(List<ImageHeaderParser> parsers, T7 byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    public static bA0 createByteBufferDecoder(
        List<ImageHeaderParser> parsers, T7 byteArrayPool) {
        return new ByteBufferDecoder(new AnimatedDrawableDecoder(parsers, byteArrayPool));
    }

    /**
     * Every other type returns false, including still images and GIF.
     */
    private boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    public static bA0 createInputStreamDecoder(
        List<ImageHeaderParser> parsers, T7 byteArrayPool) {
        return new InputStreamDecoder(new AnimatedDrawableDecoder(parsers, byteArrayPool));
    }

    Yz0 decodeAnimated(ImageDecoder.Source source, int width, int height, final Xl0 options)
            throws IOException {
        Drawable result = ImageDecoder.decodeDrawable(source, new Kw(width, height, options));
        // ImageDecoder returns a still drawable for a non-animated file. That case becomes an
        // IOException so no resource of the wrong type is produced.
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        } else {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + result);
        }
    }

    boolean isAnimatedStream(InputStream is) throws IOException {
        // The header is read before any decode, which ties the order of handles and decode to the
        // same stream.
        ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a.f(parsers, is, byteArrayPool);
        return isAnimatedType(imageType);
    }

    boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a.g(parsers, byteBuffer);
        return isAnimatedType(imageType);
    }

    private static final class ByteBufferDecoder implements bA0 {

        private final AnimatedDrawableDecoder decoder;

        ByteBufferDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        /**
         * a and b cast the source, so anything other than a ByteBuffer throws ClassCastException.
         * handles ignores options.
         */
        @Override
        public boolean a(Object source, Xl0 options) throws IOException {
            return handles((ByteBuffer) source, options);
        }

        @Override
        public Yz0 b(Object source, int width, int height, Xl0 options) throws IOException {
            return decode((ByteBuffer) source, width, height, options);
        }

        public Yz0 decode(ByteBuffer byteBuffer, int width, int height, Xl0 options)
                throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            return decoder.decodeAnimated(source, width, height, options);
        }

        public boolean handles(ByteBuffer byteBuffer, Xl0 options) throws IOException {
            return decoder.isAnimatedBuffer(byteBuffer);
        }
    }

    private static final class AnimatedDrawableResource implements Yz0 {

        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class a() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // The estimate counts two ARGB_8888 frames at 4 bytes per pixel. For a 100 x 50 image:
            // 100 * 50 * 4 * 2 = 40,000 bytes.
            int bytesPerPixel = BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * bytesPerPixel * 2;
        }

        @Override
        public void recycle() {
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    private static final class InputStreamDecoder implements bA0 {

        private final AnimatedDrawableDecoder decoder;

        InputStreamDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        /**
         * a and b cast the source, so anything other than an InputStream throws
         * ClassCastException.
         */
        @Override
        public boolean a(Object source, Xl0 options) throws IOException {
            return handles((InputStream) source, options);
        }

        @Override
        public Yz0 b(Object source, int width, int height, Xl0 options) throws IOException {
            return decode((InputStream) source, width, height, options);
        }

        public Yz0 decode(InputStream input, int width, int height, Xl0 options)
                throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(Dg.b(input));
            return decoder.decodeAnimated(source, width, height, options);
        }

        public boolean handles(InputStream input, Xl0 options) throws IOException {
            return decoder.isAnimatedStream(input);
        }
    }
}
