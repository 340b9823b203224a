/*
 * Looks up a Resolution for a Kotlin class. DefaultImpls supplies defaults: isEnabled is false and
 * resolve returns null.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface Resolver {
    Resolution resolve(KClass type);

    public abstract static class DefaultImpls {
        public static boolean isEnabled(Resolver $this) {
            return false;
        }

        public static Resolution resolve(Resolver $this, KClass type) {
            Intrinsics.g(type, "type");
            return null;
        }
    }
}
