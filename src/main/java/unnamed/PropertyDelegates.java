/*
 * Static factories for BindableProperty. create and its aliases bindable and observable pass a
 * null change listener; createWithCallback and its alias bindableWithListener pass the listener
 * given. The protected constructor allows instances only within the package or a subclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the delegates of bindable properties: initial value, binding id, optional change listener. */
public class PropertyDelegates {
    protected PropertyDelegates() {
    }

    public static <T> BindableProperty<T> create(T initialValue, int fieldId) {
        return new BindableProperty<>(initialValue, fieldId, null);
    }

    public static <T> BindableProperty<T> bindable(T initialValue, int fieldId) {
        return create(initialValue, fieldId);
    }

    public static <T> BindableProperty<T> observable(T initialValue, int fieldId) {
        return create(initialValue, fieldId);
    }

    public static <T> BindableProperty<T> createWithCallback(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        return new BindableProperty<>(initialValue, fieldId, onChange);
    }

    public static <T> BindableProperty<T> bindableWithListener(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        return createWithCallback(initialValue, fieldId, onChange);
    }
}
