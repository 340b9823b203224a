/*
 * Zero-argument function that, each time it is invoked, looks up UserSessionStorage in the Koin
 * root scope of the given component with the stored qualifier and parameters. The presenter wraps
 * one in a Lazy so the lookup happens on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;

/*
 * Resolves the UserSessionStorage from the root scope of the component's Koin.
 */
public final class ChromeThumb extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public ChromeThumb(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), qualifier, parameters);
    }
}
