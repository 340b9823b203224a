package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;

import java.util.Map;

/**
 * Extractor factory that has only the WAV extractor.
 */
public final class WavExtractorsFactory implements ExtractorsFactory {

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return WavExtractor.FACTORY.createExtractors();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and header map are not handled here; they go to the interface's default handling.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
