/*
 * Declares a cursor over grouped content that exposes its items, its groups, a current value and a
 * cursor to move on to next.
 */
package unnamed;

import java.util.List;

public interface GroupCursor {
  List getItems();

  eY getCurrent();

  ItemCollection getGroups();

  GroupCursor next();
}
