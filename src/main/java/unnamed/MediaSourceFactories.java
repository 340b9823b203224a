package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public abstract class MediaSourceFactories {


    /**
     * Returns the given factory unchanged; the CMCD configuration factory is not applied.
     */
    public static MediaSource.Factory withCmcd(MediaSource.Factory sourceFactory, CmcdConfiguration.Factory
            cmcdConfigurationFactory) {
        return sourceFactory;
    }
}
