/*
 * Base for mutable sets that Kotlin code also sees as mutable. size() is final and always forwards
 * to the abstract getSize() a subclass supplies.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableSet;

public abstract class AbstractSizedSet extends AbstractSet implements Set, KMutableSet {

    protected AbstractSizedSet() {
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public abstract boolean add(Object object);

    public abstract int getSize();
}
