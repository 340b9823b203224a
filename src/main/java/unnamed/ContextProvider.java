/*
 * Returns the captured Context unchanged each time a singleton definition invokes it, ignoring the
 * scope and parameters it receives; invoke casts its two arguments and forwards them to
 * provideContext.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

final class ContextProvider extends Lambda implements Function2 {

    final Context context;

    ContextProvider(Context context) {
        super(2);
        this.context = context;
    }

    @NotNull
    public final Context provideContext(@NotNull Scope2 $this$single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return this.context;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return this.provideContext((Scope2) o, (ParametersHolder) o1);
    }
}
