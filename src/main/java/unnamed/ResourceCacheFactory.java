package unnamed;

import kotlin.jvm.functions.Function2;

final class ResourceCacheFactory extends j20 implements Function2 {
    public static final ResourceCacheFactory INSTANCE = new ResourceCacheFactory();

    ResourceCacheFactory() {
        super(2);
    }

    /**
     * Builds a SnackbarHelper with no dependencies, whatever the class name suggests.
     */
    public final SnackbarHelper invoke(jI0 $this$single, wn0 it) {
        return new SnackbarHelper();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
