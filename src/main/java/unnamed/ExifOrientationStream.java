/*
 * Inserts a fixed header table and one orientation byte into a stream, right after the stream's
 * first two bytes. The position counter chooses the source of each byte. Positions 0 and 1 come
 * from the wrapped stream, positions 2 to 30 from the 29-byte table, and position 31 is the
 * orientation. From 32 on, reading continues from the wrapped stream's third byte, so exactly 30
 * bytes are added.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    private static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    private static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    /**
     * The table starts at output position 2, so the slot after it is 29 + 2 = 31.
     */
    private static final int ORIENTATION_INDEX = EXIF_HEADER_LENGTH + 2;
    /**
     * Counts the bytes handed out so far, inserted ones included.
     */
    private int position;
    private final byte orientation;

    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        // Only values from -1 to 8 are accepted, so the narrowing cast to byte below never changes
        // the value.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int readlimit) {
        // Positions are tracked by hand, so mark and reset are refused rather than desynchronising
        // the counter.
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int result;
        int position = this.position;
        if (position < 2 || position > ORIENTATION_INDEX) {
            result = super.read();
        } else if (position == ORIENTATION_INDEX) {
            result = this.orientation;
        } else {
            // Masking with 255 keeps the result in the 0–255 range that read() must return; the
            // table entry -31 comes out as 225.
            result = EXIF_HEADER[position - 2] & 255;
        }
        // End of stream does not advance the position.
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long byteCount) throws IOException {
        // Skips always go to the wrapped stream, whatever the position; the position grows only by
        // the count actually skipped.
        long toSkip = super.skip(byteCount);
        if (toSkip > 0) {
            this.position = (int) (this.position + toSkip);
        }
        return toSkip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int numberRead;
        int position = this.position;
        int orientationIndex = ORIENTATION_INDEX;
        if (position > orientationIndex) {
            numberRead = super.read(buffer, byteOffset, byteCount);
        } else if (position == orientationIndex) {
            // Writes only the orientation byte, even if more room is left; the next call continues
            // past it.
            buffer[byteOffset] = this.orientation;
            numberRead = 1;
        } else if (position < 2) {
            // Reads at most 2 - position bytes, so one call never reads past the point where the
            // table is inserted.
            numberRead = super.read(buffer, byteOffset, 2 - position);
        } else {
            // At position 2 with a buffer of 100, this copies min(29, 100) = 29 table bytes; a
            // smaller byteCount leaves the rest for the next call.
            int headerBytesRead = Math.min(orientationIndex - position, byteCount);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, byteOffset, headerBytesRead);
            numberRead = headerBytesRead;
        }
        if (numberRead > 0) {
            this.position += numberRead;
        }
        return numberRead;
    }
}
