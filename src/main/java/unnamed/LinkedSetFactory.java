package unnamed;

import java.util.LinkedHashSet;

/**
 * SetFactory that creates {@link LinkedHashSet} instances.
 */
public abstract class LinkedSetFactory extends SetFactory {

    /**
     * Returns a new empty set on each call. Iteration follows insertion order.
     */
    @Override
    public LinkedHashSet create() {
        return new LinkedHashSet();
    }

}
