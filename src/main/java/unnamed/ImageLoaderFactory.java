/*
 * Supplies the TempFileManager singleton, built only from the Android context taken out of the
 * scope. The ParametersHolder is ignored, so every lookup gets the same instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ImageLoaderFactory extends Lambda implements Function2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    ImageLoaderFactory() {
        super(2);
    }

    public final TempFileManager invoke(Scope2 $this$single, ParametersHolder it) {
        return new TempFileManager(AndroidContext.androidContext($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
