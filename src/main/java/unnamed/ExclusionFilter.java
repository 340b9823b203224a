/*
 * Gson-based predicate pair that decides, per field and per class, whether serialization should
 * skip it.
 */
package unnamed;

import com.google.gson.FieldAttributes;

public interface ExclusionFilter {
   boolean shouldSkipField(FieldAttributes field);

   boolean shouldSkipClass(Class clazz);
}
