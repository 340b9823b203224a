/*
 * Encodes the Bitmap held by a resource into bytes with a fixed compression format and quality,
 * and returns a byte resource in place of the bitmap one.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements ValueTransformer {
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * Defaults to JPEG at quality 100.
     */
    public BitmapCompressor() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(this.format, this.quality, stream);
        // The input resource is recycled once its bytes are written, so callers must not use it
        // afterwards.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
