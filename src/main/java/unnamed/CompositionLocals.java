/*
 * Exposes three static Compose composition locals, each built once at class load. Every getter
 * returns that same instance on each call.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    private static final ProvidableCompositionLocal localA$delegate;
    private static final ProvidableCompositionLocal localB$delegate;
    private static final ProvidableCompositionLocal localC$delegate;

    public static final ProvidableCompositionLocal getLocalA() {
        return localA$delegate;
    }

    public static final ProvidableCompositionLocal getLocalB() {
        return localB$delegate;
    }

    public static final ProvidableCompositionLocal getLocalC() {
        return localC$delegate;
    }

    static {
        // Each local is created with staticCompositionLocalOf and a default provider that returns
        // null, so reading a local where no value was provided gives null.
        localC$delegate = CompositionLocalKt.staticCompositionLocalOf(DefaultLocalCProvider.INSTANCE);
        localA$delegate = CompositionLocalKt.staticCompositionLocalOf(DefaultLocalAProvider.INSTANCE);
        localB$delegate = CompositionLocalKt.staticCompositionLocalOf(DefaultLocalBProvider.INSTANCE);
    }
}
