/*
 * Media3 ExtractorsFactory that supplies the extractors of OggExtractor.FACTORY, so a player using
 * it reads Ogg containers. The overload taking a uri and response headers goes through the
 * interface's default.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;

import java.util.List;
import java.util.Map;

public final class OggExtractorsFactory implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return OggExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(
      Uri uri, Map<String, List<String>> responseHeaders) {
    // Hands the uri and the headers to the interface's default handling unchanged.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
