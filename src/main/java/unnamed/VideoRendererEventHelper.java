/*
 * Static no-op counterparts of each VideoRendererEventListener callback. Every method takes the
 * listener plus that callback's arguments and returns without doing anything, so a call changes
 * neither the listener nor the player.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public abstract class VideoRendererEventHelper {

    public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Object surface, long renderTimeMs) {

    }

    public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {

    }

    /**
     * Receives the dropped-frame count and the elapsed milliseconds it covers, then ignores both.
     */
    public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs) {

    }

    public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {

    }

    /**
     * Takes the decoder name and two millisecond values, the initialisation timestamp and its
     * duration, and ignores them.
     */
    public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    public static void onVideoDecoderReleased(VideoRendererEventListener videoRendererEventListener, String decoderName) {

    }

    public static void onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {

    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {

    }

    public static void onVideoInputFormatChangedWithEvaluation(VideoRendererEventListener videoRendererEventListener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {

    }

    public static void onVideoCodecError(VideoRendererEventListener videoRendererEventListener, Exception exc) {

    }

    /**
     * The processing offset is in microseconds, unlike the millisecond times of the other
     * callbacks here.
     */
    public static void onVideoFrameProcessingOffset(VideoRendererEventListener videoRendererEventListener, long totalProcessingOffsetUs, int frameCount) {

    }
}
