/*
 * Supplies a new, empty insertion-ordered LinkedHashMap on each createLinkedMap call.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class LinkedHashMapProvider extends MapBuilderBase {
   @Override
   public LinkedHashMap createLinkedMap() {
      return new LinkedHashMap();
   }
}
