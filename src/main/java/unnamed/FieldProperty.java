package unnamed;

import kotlin.jvm.internal.PropertyReference0;

/**
 * Passes all constructor arguments unchanged to PropertyReference. Reading the value always
 * throws.
 */
public class FieldProperty extends PropertyReference0 {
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
