/*
 * Supplies a Scheduler from the Koin root scope by class, qualifier and parameters. The presenter
 * passes the "observe" qualifier, and observeOn uses the result before view callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class ObserveSchedulerProvider extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public ObserveSchedulerProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The qualifier alone tells this lookup apart from the io scheduler's, since both resolve
        // the Scheduler class.
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier, parameters);
    }
}
