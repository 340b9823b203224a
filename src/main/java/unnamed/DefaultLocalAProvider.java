/*
 * Singleton zero-argument function used as the default for CompositionLocals' first local; invoke
 * always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class DefaultLocalAProvider
extends Lambda
implements Function0<com.bumptech.glide.d> {
    public static final DefaultLocalAProvider INSTANCE = new DefaultLocalAProvider();

    DefaultLocalAProvider() {
        super(0);
    }

    @Override
    public final com.bumptech.glide.d invoke() {
        return null;
    }
}
