package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

/**
 * Looks up FavoritesWidgetLoader in the component's container with the given qualifier and
 * parameters. The presenter supplies null for both.
 */
public final class WidgetResolver extends Lambda implements Function0 {

    final l10 component;
    final kv0 qualifier;
    final Function0 parameters;

    public WidgetResolver(l10 component,
                          kv0 qualifier,
                          Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    public final Object invoke() {
        l10 host = this.component;
        kv0 qual = this.qualifier;
        Function0 params = this.parameters;
        return host.b().e().e().e(Ax0.b(FavoritesWidgetLoader.class), qual, params);
    }
}
