/*
 * Function0 that, when invoked, gets an AnalyticsTracker from the scope of the given
 * ComponentCallbacks, passing on the stored qualifier and parameter function. BaseDialogFragment2
 * wraps it in a synchronized Lazy, so the lookup runs at most once per fragment.
 */
package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

public final class SecondaryServiceLazy extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 function;

    public SecondaryServiceLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 function) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 function = this.function;
        // Keeps no result itself; any caching comes from the Lazy that wraps it.
        return ComponentCallbacksExt.getScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, function);
    }
}
