package unnamed;

import java.util.Iterator;

/**
 * An Iterator which does not support remove.
 */
abstract public class ReadOnlyIterator implements Iterator {

    protected ReadOnlyIterator() {}

    /**
     * Final, so no subclass can make removal work.
     */
    @Override
    final public void remove() {
        throw new UnsupportedOperationException();
    }

}
