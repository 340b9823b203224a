/*
 * Lets a Downsampler decode images read from a ParcelFileDescriptor. The untyped handles and
 * decode entry points cast their input and delegate to the typed methods. Before a descriptor is
 * accepted, a manufacturer check may cap its size, and only then is the Downsampler asked.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Decodes a resource from a {@link android.os.ParcelFileDescriptor} containing image data.
 */
public final class FileDescriptorResourceDecoder implements ResourceDecoder {
  
  private final Downsampler downsampler;

  public FileDescriptorResourceDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(Object obj, Options options) {
      // The cast throws ClassCastException if the input is not a ParcelFileDescriptor.
      return canHandleFile((ParcelFileDescriptor) obj, options);
  }

  @Override
  public Resource decode(Object obj, int width, int height, Options options) throws IOException {
      return decodeFile((ParcelFileDescriptor) obj, width, height, options);
  }

  public Resource decodeFile(
      ParcelFileDescriptor source, int width, int height, Options options)
      throws IOException {
    return downsampler.decode(source, width, height, options);
  }

  public boolean canHandleFile(ParcelFileDescriptor source, Options options) {
    // Because of short-circuiting, the Downsampler is never consulted for a descriptor that fails
    // the size check.
    return isWithinSizeLimit(source) && downsampler.handles(source);
  }

  // On Huawei and Honor devices only descriptors up to 512 MB are accepted.
  private boolean isWithinSizeLimit(ParcelFileDescriptor source) {
    String manufacturer = Build.MANUFACTURER;
    // equalsIgnoreCase also matches spellings such as Huawei or honor.
    if ("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) {
      // 512 * 1024 * 1024 is 536,870,912 bytes, which still fits in an int before being widened to
      // compare with the long stat size; a file of exactly that size is accepted.
      return source.getStatSize() <= 512 * 1024 * 1024;
    }
    return true;
  }
}
