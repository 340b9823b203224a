/*
 * Supplies Glide ResourceDecoders that turn animated WebP, and on Android S and later animated
 * AVIF, into AnimatedImageDrawable resources through the platform ImageDecoder. One shared
 * instance holds the header parsers and byte array pool. Two wrapper decoders, one for ByteBuffer
 * input and one for InputStream input, ask it in handles whether the header marks an animated
 * type, then pass an ImageDecoder.Source to decodeAnimated. Results are wrapped in a Resource that
 * reports an estimated size and stops the animation on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedDrawableDecoder {

    /**
     * Header parsers handed to ImageHeaderParserUtils to read the image type.
     */
    private final List<ImageHeaderParser> parsers;
    /**
     * Scratch byte-array pool; only the stream header check passes it to ImageHeaderParserUtils.
     */
    private final ArrayPool byteArrayPool;

    private AnimatedDrawableDecoder(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Each factory call builds a separate AnimatedDrawableDecoder, so decoders from different
     * calls share only the parsers and pool passed in.
     */
    public static ResourceDecoder createByteBufferDecoder(
        List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new ByteBufferDecoder(new AnimatedDrawableDecoder(parsers, byteArrayPool));
    }

    /**
     * Still WebP, still AVIF and every other type give false, and animated AVIF counts only when
     * SDK_INT is at least S, so on older devices such input is declined in handles.
     */
    private boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    public static ResourceDecoder createInputStreamDecoder(
        List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new InputStreamDecoder(new AnimatedDrawableDecoder(parsers, byteArrayPool));
    }

    /**
     * DefaultOnHeaderDecodedListener applies the requested width, height and options once
     * ImageDecoder has read the header. If ImageDecoder returns any other drawable type, such as a
     * BitmapDrawable for a single frame, the decode fails with IOException instead of returning a
     * mismatched resource.
     */
    Resource decodeAnimated(ImageDecoder.Source source, int width, int height, final Options options)
            throws IOException {
        Drawable result = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        } else {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + result);
        }
    }

    /**
     * The type comes from ImageHeaderParserUtils, which tries the parsers in turn and uses the
     * array pool for its buffers.
     */
    boolean isAnimatedStream(InputStream is) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(parsers, is, byteArrayPool);
        return isAnimatedType(imageType);
    }

    boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(parsers, byteBuffer);
        return isAnimatedType(imageType);
    }

    private static final class ByteBufferDecoder implements ResourceDecoder {

        private final AnimatedDrawableDecoder decoder;

        ByteBufferDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        /**
         * handles and decode cast the source, so anything other than a ByteBuffer throws ClassCastException.
         * handles ignores options.
         */
        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return handles((ByteBuffer) source, options);
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            return decode((ByteBuffer) source, width, height, options);
        }

        /**
         * The buffer goes straight into an ImageDecoder.Source and then through decodeAnimated.
         */
        public Resource decode(ByteBuffer byteBuffer, int width, int height, Options options)
                throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            return decoder.decodeAnimated(source, width, height, options);
        }

        public boolean handles(ByteBuffer byteBuffer, Options options) throws IOException {
            return decoder.isAnimatedBuffer(byteBuffer);
        }
    }

    /**
     * Wraps one decoded AnimatedImageDrawable so Glide can cache, size and recycle it.
     */
    private static final class AnimatedDrawableResource implements Resource {

        private final AnimatedImageDrawable drawable;

        AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * bytesPerPixel * 2;
        }

        @Override
        public void recycle() {
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    private static final class InputStreamDecoder implements ResourceDecoder {

        private final AnimatedDrawableDecoder decoder;

        InputStreamDecoder(AnimatedDrawableDecoder decoder) {
            this.decoder = decoder;
        }

        /**
         * handles and decode cast the source, so anything other than an InputStream throws
         * ClassCastException.
         */
        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return handles((InputStream) source, options);
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            return decode((InputStream) source, width, height, options);
        }

        /**
         * ByteBufferUtil.fromStream reads the whole stream into a buffer first, so the full
         * encoded image sits in memory before ImageDecoder starts.
         */
        public Resource decode(InputStream input, int width, int height, Options options)
                throws IOException {
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(input));
            return decoder.decodeAnimated(source, width, height, options);
        }

        public boolean handles(InputStream input, Options options) throws IOException {
            return decoder.isAnimatedStream(input);
        }
    }
}
