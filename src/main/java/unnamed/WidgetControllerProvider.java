/*
 * A Function0 that, when invoked, resolves a FavoritesWidgetLoader from the stored component's
 * Koin root scope, using the stored qualifier and parameter supplier. It looks up the class
 * through KReflection.getKotlinClass, where FavoriteRepoProvider uses createKotlinClass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

public final class WidgetControllerProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public WidgetControllerProvider(KoinComponent component, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.component = component;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.getKotlinClass(FavoritesWidgetLoader.class), this.qualifier, this.parameters);
    }
}
