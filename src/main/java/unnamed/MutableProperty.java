package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

/**
 * A property that can also be written. getSetter exposes the write side as a one-argument
 * function.
 */
public interface MutableProperty extends KMutableProperty, KProperty {
    MutableProperty.Setter getSetter();
    public interface Setter extends KMutableProperty.Setter, Function1 {
    }
}
