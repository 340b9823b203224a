/*
 * Wraps a ThreadLocal and a value as a coroutine context element that installs the value while the
 * coroutine runs.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadLocalElement;

public abstract class ThreadLocalFactory {
    public static final ThreadContextElement create(ThreadLocal threadLocal, Object value) {
        return new ThreadLocalElement(value, threadLocal);
    }
}
