/*
 * Glide resource decoder that turns an ImageDecoder.Source into a Bitmap resource. handles and
 * decode cast the untyped source and forward to the typed methods. decodeSource has the platform
 * ImageDecoder decode with a header listener aimed at the requested size, then wraps the bitmap
 * for Glide with the decoder's pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/*
 * A {@link ResourceDecoder} for converting {@link ImageDecoder#Source}s into
 * {@link Bitmap} {@link Resource}s.
 */
public final class BitmapDecoder implements ResourceDecoder {

  /**
   * Pool the decoded bitmaps are wrapped with, so releasing a resource hands its bitmap to this
   * adapter.
   */
  private final BitmapPool bitmapPool;

  public BitmapDecoder() {
    this.bitmapPool = new BitmapPoolAdapter();
  }

  @Override
  public boolean handles(Object source, Options options) {
    // Any object that is not an ImageDecoder.Source fails the cast with ClassCastException instead
    // of returning false.
    return isSourceSupported((ImageDecoder.Source) source, options);
  }

  @Override
  public Resource decode(
          Object source, int width, int height, Options options)
      throws IOException {
    return decodeSource((ImageDecoder.Source) source, width, height, options);
  }

  public Resource decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    Bitmap result = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));

    // The decoded size can differ from the requested width and height, so both are logged, but
    // only when the tag is loggable at VERBOSE.
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      Log.v(
          "BitmapImageDecoder", "Decoded [" + result.getWidth() + "x" + result.getHeight() + "] for " + "[" + width + "x" + height + "]");
    }
    return new BitmapResource(result, bitmapPool);
  }

  public boolean isSourceSupported(ImageDecoder.Source source, Options options) {
    return true;
  }
}
