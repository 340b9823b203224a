/*
 * Zero-argument function that, on each invoke, looks up SnackbarHelper in the scope tied to the
 * given callbacks, using the stored qualifier and parameters. BaseFragment2 wraps it in a
 * synchronized lazy, so the lookup runs once per fragment.
 */
package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

public final class SnackBarManagerProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
    public SnackBarManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier2, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier2;
        this.parameters = function0;
    }
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return ComponentCallbacksExt.getScope(componentCallbacks).get(KReflection.createKotlinClass(SnackbarHelper.class), this.qualifier, this.parameters);
    }
}
