/*
 * Zero-argument lookup of UploadRepository through the Koin root scope of the held component. The
 * presenter builds it with a null qualifier and null parameters and resolves it lazily on first
 * access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * Resolves the UploadRepository from the root scope of the component's Koin.
 */
public final class Stamp extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public Stamp(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(UploadRepository.class), qualifier, parameters);
    }
}
