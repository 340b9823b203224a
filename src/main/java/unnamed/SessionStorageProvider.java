/*
 * Function that, when invoked, resolves UserSessionStorage from the Koin root scope of the given
 * component, forwarding the stored qualifier and parameters supplier. BaseKoinPresenter passes
 * null for both, so the unqualified binding of that type is requested with no parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;

public final class SessionStorageProvider extends Lambda implements Function0 {
    private final KoinComponent component;
    private final Qualifier qualifier;
    private final Function0 parameters;

    public SessionStorageProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.component.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(UserSessionStorage.class), this.qualifier, this.parameters);
    }
}
