/*
 * Abstract destination for bytes from an array slice or a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteSink {
    public abstract void write(byte[] src, int off, int len);

    public abstract void writeBuffer(ByteBuffer buf);
}
