/*
 * Puts ByteBuffer, ParcelFileDescriptor and InputStream sources behind one interface for decoding
 * a Bitmap and for reading orientation and image type through Glide's header parsers. Each reader
 * rewinds its source before every read, so decode, orientation and type can be called repeatedly
 * in any order on the same reader. The stream reader buffers through an InputStreamRewinder whose
 * arrays come from the ArrayPool, and only its release() does any work.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * An interface for wrapping different mechanisms for reading data from input sources
 * like {@link ByteBuffer}s, {@link InputStream}s and file descriptors.
 */
interface ImageReader {
  /**
   * BitmapFactory returns null when it cannot produce a bitmap, and that null is passed straight
   * through.
   */
  @Nullable
  Bitmap decode(BitmapFactory.Options options) throws IOException;

  int getImageOrientation() throws IOException;

  ImageType getImageType() throws IOException;

  /**
   * Only StreamImageReader does work here; the other two readers hold nothing to free.
   */
  void release();

  /**
   * Reads from an in-memory buffer, which is rewound to position zero before each access.
   */
  final class ByteBufferImageReader implements ImageReader {

    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final ByteBuffer byteBuffer;

    ByteBufferImageReader(
        ByteBuffer byteBuffer, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      this.byteBuffer = byteBuffer;
      this.parsers = parsers;
      this.byteArrayPool = byteArrayPool;
    }

    private InputStream openStream() {
      // Rewinding first stops an earlier read that moved the position from cutting off the start
      // of the image.
      return ByteBufferUtil.toStream(ByteBufferUtil.rewind(byteBuffer));
    }

    @Nullable
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(openStream(), null, options);
    }

    @Override
    public void release() {
      // Do nothing.
    }

    @Override
    public int getImageOrientation() throws IOException {
      // Rewound again because decode or an earlier header parse may have moved the buffer
      // position.
      return ImageHeaderParserUtils.getOrientation(
          parsers, ByteBufferUtil.rewind(byteBuffer), byteArrayPool);
    }

    @Override
    public ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(byteBuffer));
    }
  }

  /**
   * The parcel file descriptor is wrapped in a ParcelFileDescriptorRewinder, which returns the
   * descriptor to its start before each use. Decoding and header parsing share one file offset, so
   * each read has to begin again from the start.
   */
  final class FileDescriptorImageReader implements ImageReader {
    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final ParcelFileDescriptorRewinder rewinder;

    FileDescriptorImageReader(
        ParcelFileDescriptor parcelFileDescriptor,
        List<ImageHeaderParser> parsers,
        ArrayPool byteArrayPool) {
      // Fails fast with NullPointerException if the pool or the parser list is null.
      this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Nullable
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public int getImageOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(
          parsers, rewinder, byteArrayPool);
    }

    @Override
    public ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, rewinder,
          byteArrayPool);
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }

  /**
   * A plain InputStream cannot be reread. InputStreamRewinder wraps it in a marked, buffered
   * stream, and rewindAndGet resets to the mark before every read.
   */
  final class StreamImageReader implements ImageReader {
    private final ArrayPool byteArrayPool;
    private final List<ImageHeaderParser> parsers;
    private final InputStreamRewinder bufferedStream;

    StreamImageReader(InputStream inputStream, List<ImageHeaderParser> parsers,
        ArrayPool byteArrayPool) {
      this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      // The wrapper's buffer arrays come from byteArrayPool.
      bufferedStream = new InputStreamRewinder(inputStream, byteArrayPool);
    }

    @Nullable
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(), null, options);
    }

    @Override
    public int getImageOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }

    @Override
    public ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }

    @Override
    public void release() {
      // Caps the buffered stream's mark limit at its current buffer size, so later reads stop
      // growing the buffer to allow rewinding.
      bufferedStream.fixMarkLimits();
    }
  }
}
