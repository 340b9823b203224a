package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;

public abstract class ImageDecoderUtils {
    public static Object dequeueOutput(ImageDecoder imageDecoder) {
        return imageDecoder.dequeueOutputBuffer();
    }

    /**
     * buffer must be a DecoderInputBuffer; anything else throws ClassCastException.
     */
    public static void queueInput(ImageDecoder imageDecoder, Object buffer) {
        imageDecoder.queueInputBuffer((DecoderInputBuffer) buffer);
    }
}
