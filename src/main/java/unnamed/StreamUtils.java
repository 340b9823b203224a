/*
 * Reads a whole InputStream into a byte array by copying it in 8192-byte chunks into a growable
 * buffer, rethrowing any failure, checked or not, unchanged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public StreamUtils() {
    }

    public static final byte[] readAllBytes(InputStream stream) {
        try {
            Intrinsics.checkNotNullParameter(stream, "<this>");
            // The start capacity is at least 8192, or larger when available() already reports
            // more, e.g. 20000 available gives a 20000-byte start.
            ByteArrayOutputStream destination = new ByteArrayOutputStream(Math.max(8192, stream.available()));
            // Mask 2 selects the default buffer size, so the 0 passed for it is replaced with
            // 8192.
            copyTo$default((InputStream) stream, (OutputStream) destination, 0, 2, (Object) null);
            byte[] bytes = destination.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
            return bytes;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    public static final long copyTo(InputStream stream, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(stream, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        long bytesCopied = 0L;

        // read returns -1 only at end of stream; a zero-byte read writes nothing and loops again,
        // and the running total is a long so streams past 2 GiB still count.
        for (int bytes = stream.read(buffer); bytes >= 0; bytes = stream.read(buffer)) {
            out.write(buffer, 0, bytes);
            bytesCopied += (long) bytes;
        }

        return bytesCopied;
    }

    public static long copyTo$default(InputStream stream, OutputStream out, int bufferSize, int mask, Object unused) throws IOException {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }

        return copyTo(stream, out, bufferSize);
    }

    // Passes a checked exception on without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
