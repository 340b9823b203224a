/*
 * Kotlin one-argument property reference whose constructor passes CallableReference.NO_RECEIVER,
 * so it is bound to no receiver and forwards owner, name, signature and flags unchanged.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public class PropertyReferenceImpl extends PropertyReference1 {
    public PropertyReferenceImpl(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
