/*
 * Exposes a set of items to callers through a single getter.
 */
package unnamed;

import java.util.Set;

public interface ItemSetHolder {
    Set getItemSet();
}
