package unnamed;

import kotlin.jvm.functions.Function2;

final class LocalDatabaseFactory extends j20 implements Function2 {
    public static final LocalDatabaseFactory INSTANCE = new LocalDatabaseFactory();

    LocalDatabaseFactory() {
        super(2);
    }

    public final LocalDatabase invoke(jI0 $this$single, wn0 it) {
        // Delegates to DatabaseProvider.getInstance through AppProviders; AppModule creates this
        // eagerly, regardless of e().
        return AppProviders.provideLocalDatabase(Ud0.b($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
