/*
 * identity returns its argument unchanged; nullValue always returns null.
 */
package unnamed;

abstract class ValueHelpers {

   static Object identity(Object value) {
      return value;
   }

   static Object nullValue() {
      return null;
   }
}
