/*
 * Collection type that also exposes its elements as a Set through elementSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface Multiset<E extends Object> extends Collection<E> {
    Set<E> elementSet();
}
