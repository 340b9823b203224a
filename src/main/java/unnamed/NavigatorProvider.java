/*
 * Function that, when invoked, looks up the AppRaterTrigger instance in the Koin root scope of the
 * given component, forwarding the stored qualifier and parameters supplier unchanged.
 * BaseKoinPresenter wraps it in a Lazy, so the lookup waits until the navigator is first needed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NavigatorProvider extends Lambda implements Function0 {
    private final KoinComponent component;
    private final Qualifier qualifier;
    private final Function0 parameters;

    public NavigatorProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.component.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(AppRaterTrigger.class), this.qualifier, this.parameters);
    }
}
