/*
 * Static hooks that take an AudioSink and ignore it: each setter and handleFlush does nothing, and
 * getOffloadSupport always returns DEFAULT_UNSUPPORTED whatever the format.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkHelper {

    /**
     * Nothing is flushed; the sink keeps whatever state it had.
     */
    public static void handleFlush(AudioSink sink) {
    }

    public static void setClock(AudioSink sink, Clock clock) {
    }

    public static void setBufferSize(AudioSink sink, int inputBufferSize, int outputBufferSize) {
    }

    public static void setSessionId(AudioSink sink, int sessionId) {
    }

    public static void setStartPosition(AudioSink sink, long presentationTimeUs) {
    }

    public static void setPlayerId(AudioSink audioSink, PlayerId playerId) {
    }

    public static void setPreferredDevice(AudioSink audioSink, AudioDeviceInfo audioDeviceInfo) {
    }

    /**
     * Callers therefore see offload as unsupported for every Format, including null, since the
     * argument is never read.
     */
    public static AudioOffloadSupport getOffloadSupport(AudioSink sink, Format format) {
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }
}
