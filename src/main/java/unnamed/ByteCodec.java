package unnamed;

/**
 * Turns cached values into the bytes a disk store keeps, and back.
 */
public interface ByteCodec {
    Object decode(byte[] bytes);

    byte[] encode(Object value);
}
