/*
 * Static helpers that pass through to a media3 ImageDecoder. dequeueOutput returns its next output
 * buffer, which may be null when none is ready, and queueInput casts the untyped buffer to
 * DecoderInputBuffer before queuing it.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

public abstract class ImageDecoderUtils {
    public static Object dequeueOutput(ImageDecoder imageDecoder) throws ImageDecoderException {
        return imageDecoder.dequeueOutputBuffer();
    }

    public static void queueInput(ImageDecoder imageDecoder, Object buffer) throws ImageDecoderException {
        imageDecoder.queueInputBuffer((DecoderInputBuffer) buffer);
    }
}
