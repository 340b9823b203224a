package unnamed;

import androidx.databinding.BaseObservable;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds a bindable property's value. A new value that differs from the held one is stored, the
 * owner (a BaseObservable) is told that the property with the given binding id changed, and the
 * change listener, if any, runs.
 */
public class PropertyDelegate<T> implements ReadWriteProperty<Object, T> {
    private T value;
    private final int fieldId;
    private final Function0<kotlin.Unit> onChange;

    public PropertyDelegate(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        this.value = initialValue;
        this.fieldId = fieldId;
        this.onChange = onChange;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T newValue) {
        if (Intrinsics.areEqual(value, newValue)) {
            return;
        }
        value = newValue;
        if (thisRef instanceof BaseObservable) {
            ((BaseObservable) thisRef).notifyPropertyChanged(fieldId);
        }
        if (onChange != null) {
            onChange.invoke();
        }
    }
}
