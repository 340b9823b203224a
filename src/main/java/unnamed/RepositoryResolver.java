/*
 * Function0 that looks up the AccountRepository in the root scope of the component's Koin
 * container, passing along the stored qualifier and parameters. ProfilePhotoPresenter wraps it in
 * a Lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RepositoryResolver extends Lambda implements Function0 {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public RepositoryResolver(KoinComponent component,
                              Qualifier qualifier,
                              Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    public final Object invoke() {
        KoinComponent host = this.component;
        Qualifier qual = this.qualifier;
        Function0 params = this.parameters;
        // getKoin() is read when invoke runs, not at construction, so the container must be
        // started before the first lazy access.
        return host.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountRepository.class), qual, params);
    }
}
