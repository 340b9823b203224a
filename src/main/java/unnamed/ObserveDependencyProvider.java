/*
 * A Lazy initializer that resolves a Scheduler from the Koin root scope. It uses the qualifier and
 * optional parameters function given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class ObserveDependencyProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public ObserveDependencyProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * The container is reached only when invoke runs, so it must be started by then, not when this
     * object is created.
     */
    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(
                Reflection.getOrCreateKotlinClass(Scheduler.class),
                qualifier,
                function0
        );
    }
}
