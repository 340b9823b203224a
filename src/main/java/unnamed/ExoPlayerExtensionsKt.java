/*
 * Starts playback of a single URL on an ExoPlayer by building a progressive media source for it,
 * preparing the player and setting it to play as soon as it is ready.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

public abstract class ExoPlayerExtensionsKt {
    public static final void playProgressiveUrl(ExoPlayer exoPlayer, Context context, String url) {
        Intrinsics.checkNotNullParameter(exoPlayer, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        // Constant bitrate seeking lets the extractor seek in streams that lack a seek index by
        // estimating the byte position from the bitrate.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
        Intrinsics.checkNotNullExpressionValue(extractorsFactory, "setConstantBitrateSeekingEnabled(...)");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(url));
        Intrinsics.checkNotNullExpressionValue(mediaSource, "createMediaSource(...)");
        // Replaces whatever media the player held; prepare must follow setMediaSource for loading
        // to begin, and play-when-ready then starts output once enough is buffered.
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }
}
