/*
 * Singleton zero-argument function used as the default ImageLoadingSettings local; invoke always
 * returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class DefaultLocalCProvider
extends Lambda
implements Function0<ImageLoadingSettings> {
    public static final DefaultLocalCProvider INSTANCE = new DefaultLocalCProvider();

    DefaultLocalCProvider() {
        super(0);
    }

    @Override
    public final ImageLoadingSettings invoke() {
        return null;
    }
}
