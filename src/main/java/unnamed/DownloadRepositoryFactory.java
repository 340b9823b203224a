/*
 * Builds the DownloadConfig singleton from a DownloadDatabase and the Scheduler named "io", both
 * fetched from the scope when this factory runs rather than when the module is declared. Neither
 * type is registered by AppModule, so the first lookup of DownloadConfig depends on definitions
 * found elsewhere in the container. The database is resolved first and passed as the first
 * constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.db.download.DownloadDatabase;
import io.reactivex.rxjava3.core.Scheduler;

final class DownloadRepositoryFactory extends Lambda implements Function2 {
    public static final DownloadRepositoryFactory INSTANCE = new DownloadRepositoryFactory();

    DownloadRepositoryFactory() {
        super(2);
    }

    public final DownloadConfig invoke(Scope2 $this$single, ParametersHolder it) {
        DownloadDatabase database = (DownloadDatabase)$this$single.get(Reflection.getOrCreateKotlinClass(DownloadDatabase.class), null, null);
        // The "io" qualifier selects which Scheduler is injected, so it must match the name that Scheduler was
        // registered under.
        Qualifier qualifier = QualifierKt.named("io");
        return new DownloadConfig(database, (Scheduler)$this$single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
