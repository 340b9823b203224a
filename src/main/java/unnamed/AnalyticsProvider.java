package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

/**
 * Resolves AnalyticsTracker from the scope of callbacks on each invoke. BaseFragment2 wraps it in
 * a lazy, so the lookup runs once per fragment.
 */
public final class AnalyticsProvider extends LambdaBase implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
    public AnalyticsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier2, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier2;
        this.parameters = function0;
    }
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return ComponentCallbacksExt.getScope(componentCallbacks).get(KReflection.createKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
