/*
 * Adapts a Glide Downsampler to the ResourceDecoder interface for ByteBuffer sources. handles and
 * decode cast the untyped source to ByteBuffer and forward it to the typed methods, and those
 * delegate to the downsampler.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.load.Options;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferImageDecoder implements ResourceDecoder {

    private final Downsampler downsampler;

    public ByteBufferImageDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(Object source, Options options) {
        // A source that is not a ByteBuffer throws ClassCastException here instead of returning
        // false.
        return handlesByteBuffer((ByteBuffer) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decodeByteBuffer((ByteBuffer) source, width, height, options);
    }

    /**
     * width and height are passed to the downsampler unchanged.
     */
    public Resource decodeByteBuffer(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
        return downsampler.decode(byteBuffer, width, height, options);
    }

    /**
     * The options are ignored; only the buffer is checked by the downsampler.
     */
    public boolean handlesByteBuffer(ByteBuffer byteBuffer, Options options) {
        return downsampler.handles(byteBuffer);
    }
}
