/*
 * Exposes one instance, created in the static initializer; the private constructor prevents any
 * other instance.
 */
package unnamed;

public final class DefaultInstanceHolder {
   public static final DefaultInstanceHolder INSTANCE;

   private DefaultInstanceHolder() {
   }

   static {
      DefaultInstanceHolder instance = new DefaultInstanceHolder();
      INSTANCE = instance;
   }
}
