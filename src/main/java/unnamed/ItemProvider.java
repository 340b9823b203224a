/*
 * Base for sources whose getItems call returns a List of items.
 */
package unnamed;

import java.util.List;

public abstract class ItemProvider {
   public abstract List getItems();
}
