package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.db.download.DownloadDatabase;

final class DownloadRepositoryFactory extends j20 implements Function2 {
    public static final DownloadRepositoryFactory INSTANCE = new DownloadRepositoryFactory();

    DownloadRepositoryFactory() {
        super(2);
    }

    /**
     * Returns DownloadConfig, whatever the class name suggests.
     */
    public final DownloadConfig invoke(Scope2 $this$single, ParametersHolder it) {
        DownloadDatabase database = (DownloadDatabase)$this$single.get(Ax0.b(DownloadDatabase.class), null, null);
        // The "io" qualifier selects which NF0 is injected, so it must match the name that NF0 was
        // registered under.
        Qualifier qualifier = QualifierKt.named("io");
        return new DownloadConfig(database, (NF0)$this$single.get(Ax0.b(NF0.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
