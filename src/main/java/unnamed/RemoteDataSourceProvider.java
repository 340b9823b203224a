/*
 * Deferred lookup of a FileRepository from the dependency container's root scope, using the
 * qualifier and parameters given at construction. MediaDetailViewModel wraps it in a lazy value
 * with no qualifier, so the lookup happens on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RemoteDataSourceProvider extends Lambda implements Function0 {
    final KoinComponent koinComponent;

    final Qualifier qualifier;

    final Function0 parameters;

    public RemoteDataSourceProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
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
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(FileRepository.class), qualifier, parameters);
    }
}
