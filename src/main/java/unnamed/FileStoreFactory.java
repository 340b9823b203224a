package unnamed;

import kotlin.jvm.functions.Function2;

final class FileStoreFactory extends j20 implements Function2 {
    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    FileStoreFactory() {
        super(2);
    }

    /**
     * Needs nothing registered in this module, which lets AppModule create it eagerly at start.
     */
    public final FileStore invoke(jI0 $this$single, wn0 it) {
        return new FileStore(Ud0.a($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
