/*
 * Finds the Koin root scope for an Android ComponentCallbacks. A KoinComponent supplies its own
 * Koin instance, and any other object falls back to the global Koin context.
 */
package unnamed;

import android.content.ComponentCallbacks;

public abstract class ComponentCallbacksExt {
    public static final Scope2 getScope(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        if (componentCallbacks instanceof KoinComponent) {
            return ((KoinComponent) componentCallbacks).getKoin().getScopeRegistry().getRootScope();
        }
        return GlobalKoinContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
