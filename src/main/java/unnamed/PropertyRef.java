package unnamed;

/** Kotlin's PropertyReference1Impl under another name. */
public class PropertyRef extends kotlin.jvm.internal.PropertyReference1Impl {
    /**
     * Passes the owner class, property name, JVM signature and flags straight to
     * PropertyReference1Impl.
     */
    public PropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
