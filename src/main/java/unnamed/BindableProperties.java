package unnamed;

import kotlin.jvm.functions.Function0;

/** PropertyDelegates under another name, with the change-callback factory under the name its callers use. */
public final class BindableProperties extends PropertyDelegates {
    public static <T> BindableProperty<T> bindableWithCallback(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        return createWithCallback(initialValue, fieldId, onChange);
    }
}
