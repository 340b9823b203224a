/*
 * Maps a reflected Field to the name string used for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
   String translateName(Field field);
}
