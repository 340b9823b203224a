/*
 * A deferred lookup used as a Lazy initializer. Each invoke asks the component's Koin root scope
 * for a Scheduler that matches the stored qualifier, passing along the stored parameters function,
 * which may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class IoDependencyProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public IoDependencyProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * The Koin instance is read at invoke time, so building the provider needs no running
     * container.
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
