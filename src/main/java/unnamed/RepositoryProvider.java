/*
 * Zero-argument function used as a lazy initializer. Each invoke resolves a FileRepository from
 * the Koin root scope of the given component, using the stored qualifier and parameters, either of
 * which may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RepositoryProvider
extends Lambda
implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public RepositoryProvider(KoinComponent $receiver, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.koinComponent = $receiver;
        this.qualifier = $qualifier;
        this.parameters = $parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.koinComponent;
        Qualifier qualifier$iv = this.qualifier;
        Function0 parameters$iv = this.parameters;
        // Every invoke asks Koin again; any caching comes from the lazy that wraps this function.
        return $this$inject$iv.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FileRepository.class), qualifier$iv, parameters$iv);
    }
}
