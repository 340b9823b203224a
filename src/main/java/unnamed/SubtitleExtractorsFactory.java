/*
 * Media3 factory that yields exactly one SubtitleExtractor. The stored parser factory creates a
 * parser for the stored format, and the extractor is built from that parser and the same format.
 * The URI-aware overload adds nothing of its own.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;

import java.util.Map;

/** {@link ExtractorsFactory} that creates extractors for the given subtitle parser factory and format. */
public final class SubtitleExtractorsFactory implements ExtractorsFactory {
  public final DefaultSubtitleParserFactory subtitleParserFactory;
  public final Format format;

  public SubtitleExtractorsFactory(DefaultSubtitleParserFactory subtitleParserFactory, Format format) {
    this.subtitleParserFactory = subtitleParserFactory;
    this.format = format;
  }

  @Override
  public final Extractor[] createExtractors() {
    // A fresh parser and extractor are made on every call, so separate calls never share extractor
    // state.
    return new Extractor[] {new SubtitleExtractor(subtitleParserFactory.create(format), format)};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // Delegates to the interface default, which falls back to createExtractors(), so the URI and
    // response headers do not change the result.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
