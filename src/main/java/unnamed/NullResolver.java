/*
 * Singleton Resolver. resolve calls the interface's default resolve, discards its result and
 * always returns null. isAvailable reports the default isEnabled for the singleton.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class NullResolver implements Resolver {

    public static final NullResolver INSTANCE;

    private NullResolver() {}

    /**
     * Delegates to the interface's default implementation, which is never enabled.
     */
    public static boolean isAvailable() {
        return Resolver.DefaultImpls.isEnabled(INSTANCE);
    }

    @Override
    public Resolution resolve(KClass clazz) {
        Resolver.DefaultImpls.resolve(this, clazz);
        return null;
    }

    static {
        NullResolver resolver = new NullResolver();
        INSTANCE = resolver;
    }
}
