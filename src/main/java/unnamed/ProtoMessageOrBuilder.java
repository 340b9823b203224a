package unnamed;

/**
 * Declares a default-instance accessor and an initialization check.
 */
public interface ProtoMessageOrBuilder {
    com.google.protobuf.K getDefaultInstanceForType();
    boolean isInitialized();
}
