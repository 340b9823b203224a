/*
 * Singleton zero-argument function used as the default for CompositionLocals' second local; invoke
 * always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class DefaultLocalBProvider
extends Lambda
implements Function0<com.bumptech.glide.e> {
    public static final DefaultLocalBProvider INSTANCE = new DefaultLocalBProvider();

    DefaultLocalBProvider() {
        super(0);
    }

    @Override
    public final com.bumptech.glide.e invoke() {
        return null;
    }
}
