/*
 * Gives PropertyDelegate a second name and adds no behaviour: the constructor hands the initial
 * value, the field id and the change callback straight to PropertyDelegate.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** PropertyDelegate under another name. */
public class ObservableDelegate<T> extends PropertyDelegate<T> {
    public ObservableDelegate(T initialValue, int fieldId, Function0<kotlin.Unit> onChange) {
        super(initialValue, fieldId, onChange);
    }
}
