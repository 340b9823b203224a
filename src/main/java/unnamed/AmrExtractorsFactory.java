/*
 * Supplies Media3 with AMR audio extractors by returning whatever AmrExtractor.FACTORY creates;
 * the overload taking a URI and response headers falls back to the interface default, which calls
 * the no-argument method.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;

import java.util.Map;

/**
 * A {@link ExtractorsFactory} that delegates to {@link AmrExtractor}.
 *
 */
public final class AmrExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    return AmrExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
