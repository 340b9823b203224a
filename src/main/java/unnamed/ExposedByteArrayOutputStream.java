/*
 * getBuffer returns the stream's own backing array, not a copy, so bytes past size() are unused
 * capacity.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int i) {
        super(i);
    }

    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        Intrinsics.f(buffer, "buf");
        return buffer;
    }
}
