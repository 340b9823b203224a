/*
 * Declares a type that can report its list of annotations.
 */
package unnamed;

import java.util.List;

public interface Annotated {
  List getAnnotations();
}
