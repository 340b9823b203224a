package unnamed;

/**
 * Consulted per field and per class; returning true skips the item.
 */
public interface ExclusionFilter {
   boolean shouldSkipField(FieldInfo field);

   boolean shouldSkipClass(Class clazz);
}
