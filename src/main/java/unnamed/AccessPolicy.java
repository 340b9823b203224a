/*
 * Gives reflection code one way to ask whether an accessible object can be used on a target, and
 * gives filter lists a permission decision. canAccess delegates to a single checker that the
 * nested class's static initializer picks once. On Java 9 or later it calls
 * AccessibleObject.canAccess through reflection. Otherwise, or when that method is not found, it
 * uses a checker that always answers true.
 */
package unnamed;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

public abstract class AccessPolicy {
    public static boolean canAccess(AccessibleObject object, Object target) {
        return AccessChecker.INSTANCE.canAccess(object, target);
    }

    public static AccessDecision checkPermission(List filters, Class type) {
        for (Object listItem : filters) {
            NullChecks.requireNull(listItem);
            throw null;
        }
        // An empty filter list yields ALLOW.
        return AccessDecision.ALLOW;
    }

    private static abstract class AccessChecker {
        public static final AccessPolicy.AccessChecker INSTANCE;

        static {
            AccessPolicy.AccessChecker checker = null;
            // Looking the method up by name lets this code run where AccessibleObject has no
            // canAccess; in that case checker stays null.
            if (JavaVersion.isJava9OrLater()) {
                try {
                    Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                    checker = new AccessPolicy.AccessChecker() {
                        @Override
                        public boolean canAccess(AccessibleObject object, Object target) {
                            try {
                                return (Boolean) canAccessMethod.invoke(object, target);
                            } catch (Exception ex) {
                                // Reflective failures, including exceptions thrown inside
                                // canAccess, surface as an unchecked RuntimeException holding the
                                // cause.
                                throw new RuntimeException("Failed invoking canAccess", ex);
                            }
                        }
                    };
                } catch (NoSuchMethodException ignored) {}
            }

            // The fallback grants access for every object and target.
            INSTANCE = checker != null ? checker : new AccessPolicy.AccessChecker() {
                @Override
                public boolean canAccess(AccessibleObject ao, Object object) {
                    return true;
                }
            };
        }

        public abstract boolean canAccess(AccessibleObject object, Object target);
    }
}
