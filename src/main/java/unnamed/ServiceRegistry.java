/*
 * A BaseRegistry that also exposes its services as a raw Set.
 */
package unnamed;

import java.util.Set;

public interface ServiceRegistry extends BaseRegistry {
  Set getServices();
}
