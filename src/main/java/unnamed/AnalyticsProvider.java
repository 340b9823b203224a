package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

/**
 * Resolves AnalyticsTracker from the scope of callbacks on each invoke. BaseFragment2 wraps it in
 * a lazy, so the lookup runs once per fragment. A KoinComponent (BaseKoinPresenter) looks it up in
 * the root scope instead.
 */
public final class AnalyticsProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
    private final KoinComponent component;
    public AnalyticsProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = null;
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
    public AnalyticsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier2, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier2;
        this.parameters = function0;
        this.component = null;
    }
    @Override
    public final Object invoke() {
        if (this.component != null) {
            return this.component.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
        }
        ComponentCallbacks componentCallbacks = this.callbacks;
        return ComponentCallbacksExt.getScope(componentCallbacks).get(KReflection.createKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
