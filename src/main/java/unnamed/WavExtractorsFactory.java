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
        return WavExtractor.a();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and header map are not handled here; they go to ExtractorsFactoryDefaults along
        // with this factory.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
