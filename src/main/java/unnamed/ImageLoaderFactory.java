package unnamed;

import kotlin.jvm.functions.Function2;

final class ImageLoaderFactory extends j20 implements Function2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    ImageLoaderFactory() {
        super(2);
    }

    public final TempFileManager invoke(jI0 $this$single, wn0 it) {
        // Returns TempFileManager, built from Ud0.b of the scope alone.
        return new TempFileManager(Ud0.b($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
