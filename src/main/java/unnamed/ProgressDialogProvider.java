/*
 * Supplies a FavoritesWidgetLoader from the Koin root scope by class, qualifier and parameters.
 * The presenter holds it lazily and calls startLoad after actions that can change favorites, such
 * as favoriting, renaming, deleting or leaving a share.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

public final class ProgressDialogProvider extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public ProgressDialogProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The presenter's null qualifier selects the default FavoritesWidgetLoader binding.
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), qualifier, parameters);
    }
}
