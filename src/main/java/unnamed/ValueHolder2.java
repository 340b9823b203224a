/*
 * MutableSharedFlow that also exposes a settable current value and a two-argument matches check.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface ValueHolder2 extends ValueHolder, MutableSharedFlow {
    boolean matches(Object obj, Object obj2);

    @Override
    Object getValue();

    void setValue(Object obj);
}
