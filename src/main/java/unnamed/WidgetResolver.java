/*
 * Function0 that looks up the FavoritesWidgetLoader in the root scope of the component's Koin
 * container, passing along the stored qualifier and parameters. ProfilePhotoPresenter wraps it in
 * a Lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

public final class WidgetResolver extends Lambda implements Function0 {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public WidgetResolver(KoinComponent component,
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
        // started before a successful upload or delete first needs the widget.
        return host.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), qual, params);
    }
}
