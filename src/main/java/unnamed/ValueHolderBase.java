/*
 * Abstract Observable that stores one value for subclasses in the same package.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public abstract class ValueHolderBase extends Observable {
    final Object value;

    protected ValueHolderBase(Object value) {
        this.value = value;
    }
}
