/*
 * Supplies the SnackbarHelper singleton through its no-argument constructor. The scope and
 * parameters go unused, so the module hands that one helper to everything that asks for it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ResourceCacheFactory extends Lambda implements Function2 {
    public static final ResourceCacheFactory INSTANCE = new ResourceCacheFactory();

    ResourceCacheFactory() {
        super(2);
    }

    public final SnackbarHelper invoke(Scope2 $this$single, ParametersHolder it) {
        return new SnackbarHelper();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
