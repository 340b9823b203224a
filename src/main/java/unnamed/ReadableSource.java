/*
 * Source contract: read bytes into an okio Buffer, expose a Timeout, and close without a checked
 * exception.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ReadableSource extends Closeable {

    @Override
    void close();

    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
