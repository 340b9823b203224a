package unnamed;

import java.util.Set;

/**
 * Makes a new empty set on each call.
 */
public abstract class SetFactory {
    public abstract Set create();
}
