/*
 * Base for a mutable property reference with a bound receiver, whose reflection is resolved
 * through Reflection.getMutableProperty0. Delegate lookups go to the reflected property. The
 * getter and setter accessors query it but hand back null, and the getProperty variants route
 * through them.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

public abstract class PropertyReferenceAdapter extends MutablePropertyReferenceBase implements MutableProperty {

    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return Reflection.getMutableProperty0(this);
    }

    @Override
    public Object invoke() {
        // Calling the reference with no arguments reads the current value through get.
        return get();
    }

    @Override
    public Object getDelegate() {
        return ((MutableProperty) getReflected()).getDelegate();
    }

    // The reflected getter is looked up, but null is returned.
    @Override
    public KProperty0.Getter getGetter() {
        ((MutableProperty) getReflected()).getGetter();
        return null;
    }

    public KProperty.Getter getPropertyGetter() {
        getGetter();
        return null;
    }

    // The reflected setter is looked up, but null is returned.
    @Override
    public MutableProperty.Setter getSetter() {
        ((MutableProperty) getReflected()).getSetter();
        return null;
    }

    public MutablePropertySetter getPropertySetter() {
        getSetter();
        return null;
    }
}
