package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function0;

public final class DownloadObserveSchedulerProvider
extends Lambda
implements Function0 {
    final KoinComponent koin;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Lazily resolves a Scheduler from the Koin root scope. DownloadEulaPresenter passes the
     * "observe" qualifier, which selects which scheduler is returned.
     */
    public DownloadObserveSchedulerProvider(KoinComponent koinComponent, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.koin = koinComponent;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koin;
        Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.getKotlinClass(Scheduler.class), koinQualifier, function0);
    }
}
