package unnamed;

/**
 * Passes all constructor arguments unchanged to PropertyReference. Reading the value always
 * throws.
 */
public class FieldProperty extends PropertyReference {
    public FieldProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // The getter is resolved but never invoked; reaching this always throws
    @Override
    public Object get() {
        getGetter();
        throw null;
    }
}
