/*
 * Deferred lookup of a Scheduler from the dependency container's root scope, using the qualifier
 * and parameters given at construction. MediaDetailViewModel wraps it in a lazy value with the
 * "io" qualifier, so the lookup happens on first use rather than at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class IoSchedulerProvider extends Lambda implements Function0 {
    final KoinComponent koinComponent;

    final Qualifier qualifier;

    final Function0 parameters;

    public IoSchedulerProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(Scheduler.class), qualifier, parameters);
    }
}
