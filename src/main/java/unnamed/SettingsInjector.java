/*
 * Provider function. When invoked, it fetches an AnalyticsTracker from the scope of the given
 * component callbacks, forwarding the optional qualifier and parameter supplier.
 * BaseComposeFragment stores it in settingsLazy, so the lookup happens on first access.
 */
package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

public final class SettingsInjector extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 function;

    public SettingsInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.function = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbacksExt.getScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.function);
    }
}
