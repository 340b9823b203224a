/*
 * Function0 that, each time it is invoked, fetches a TaskStatusTracker from the root scope of the
 * given component's Koin instance, passing the stored qualifier and parameter supplier through.
 * FileOperationFragment builds it with both set to null and wraps it in a Lazy, so the lookup runs
 * on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelResolver extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelResolver(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent temp = this.koinComponent;
        Qualifier temp2 = this.qualifier;
        Function0 temp3 = this.parameters;
        return temp.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(TaskStatusTracker.class), temp2, temp3);
    }
}
