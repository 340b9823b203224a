/*
 * Byte codec whose decode and encode hand back the same array they receive, after a non-null
 * check; encode first casts its Object argument to byte[].
 */
package unnamed;

/**
 * Codec that passes byte arrays through unchanged.
 */
public final class IdentityByteCodec implements ByteCodec {

	@Override
	public byte[] decode(byte[] bytes) {
		KotlinChecks.checkNotNullParameter(bytes, "bytes");
		return bytes;
	}

	public byte[] encodeBytes(byte[] value) {
		KotlinChecks.checkNotNullParameter(value, "value");
		return value;
	}

	@Override
	public byte[] encode(Object value) {
		return encodeBytes((byte[]) value);
	}
}
