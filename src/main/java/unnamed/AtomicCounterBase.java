/*
 * Gives BaseAccessor subclasses a shared AtomicInteger counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

abstract class AtomicCounterBase extends BaseAccessor {

    final AtomicInteger counter = new AtomicInteger();
}
