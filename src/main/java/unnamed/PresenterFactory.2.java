/*
 * Holds a component, a qualifier and a parameter supplier, and on each invoke uses them to look up
 * an AuthRepository through a chain of calls on the component; this class caches nothing between
 * invokes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PresenterFactory extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public PresenterFactory(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke()
    {
        KoinComponent component = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return component.b().e()
                .e().e(Reflection.b(AuthRepository.class), qualifier, parameters);
    }
}
