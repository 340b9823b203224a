package unnamed;

import kotlin.jvm.functions.Function0;

/** PropertyDelegate under another name; the factories hand out this type so it fits every field. */
public final class BindableProperty<T> extends ObservableDelegate<T> {
    public BindableProperty(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        super(initialValue, fieldId, onChange);
    }
}
