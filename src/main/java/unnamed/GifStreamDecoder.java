/*
 * Glide decoder that accepts an InputStream only when image header parsing reports a GIF and
 * animation is not disabled in the decode options. Decoding reads the whole stream into a byte
 * array, wraps it in a ByteBuffer and hands it to the injected buffer decoder. The header parsers
 * and array pool are used only for type detection, and the buffer decoder is used only for the
 * actual decode.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class GifStreamDecoder implements ResourceDecoder {

    /**
     * Header parsers that ImageHeaderParserUtils tries in turn to identify the image type.
     */
    private final List parsers;
    private final ResourceDecoder bufferDecoder;
    /**
     * Pool that lends scratch byte arrays to the header parsers during type detection.
     */
    private final ArrayPool byteArrayPool;

    public GifStreamDecoder(List imageHeaderParsers, ResourceDecoder byteBufferGifDecoder, ArrayPool arrayPool) {
        this.parsers = imageHeaderParsers;
        this.bufferDecoder = byteBufferGifDecoder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, Options decodeOptions)
            throws IOException {
        // The source is cast to InputStream, so this decoder must be registered only for stream
        // sources.
        return isGif((InputStream) source, decodeOptions);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options decodeOptions)
            throws IOException {
        return decodeStream((InputStream) source, width, height, decodeOptions);
    }

    public Resource decodeStream(InputStream in, int width, int height, Options decodeOptions)
            throws IOException {
        // The whole stream is buffered in memory, so memory use grows with the GIF's full byte
        // size.
        byte[] data = streamToBytes(in);
        // A null array means reading failed; null is returned rather than passing an empty buffer
        // to the delegate.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return bufferDecoder.decode(byteBuffer, width, height, decodeOptions);
        }
    }

    public boolean isGif(InputStream is, Options decodeOptions)
            throws IOException {
        // When the DISABLE_ANIMATION option is true, this returns false without reading any
        // header, leaving the stream to other decoders.
        return ((Boolean) decodeOptions.get(GifOptions.DISABLE_ANIMATION)).booleanValue() ? false : ImageHeaderParserUtils.getType(parsers, is, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    private static byte[] streamToBytes(InputStream is) {
        // Both the output buffer's starting capacity and the read chunk are 16384 bytes; the
        // buffer grows as needed, so a 40000-byte stream takes three reads before read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

        try {
            byte[] size = new byte[16384];

            int bytesRead;
            while ((bytesRead = is.read(size)) != -1) {
                byteArrayOutputStream.write(size, 0, bytesRead);
            }

            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // Read errors are logged only when the tag is loggable at warning level, and are then
            // reported to the caller as a null result.
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }
}
