/*
 * A Function0 that, when invoked, resolves a FileSelectionPresenter from the Koin root scope of
 * the stored component, passing the stored qualifier and parameter supplier. Nothing is resolved
 * until invoke runs, which lets it serve as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FavoriteRepoProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public FavoriteRepoProvider(KoinComponent component, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.component = component;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(FileSelectionPresenter.class), this.qualifier, this.parameters);
    }
}
