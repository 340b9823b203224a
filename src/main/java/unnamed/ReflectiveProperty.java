/*
 * A Kotlin property reference that takes two receivers; its get only resolves the getter through
 * getGetter and never returns a value.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference2;

public class ReflectiveProperty extends PropertyReference2 {

    public ReflectiveProperty(Class owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }

    @Override
    public Object get(Object thisRef, Object property) {
        getGetter();
        // reading always fails with a NullPointerException
        throw null;
    }
}
