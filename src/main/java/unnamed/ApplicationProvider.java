/*
 * Hands back a captured Context, typed as Application, for a singleton definition: the same object
 * on every call, whatever scope and parameters are passed in.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

final class ApplicationProvider extends Lambda implements Function2 {

    final Context context;

    ApplicationProvider(Context context) {
        super(2);
        this.context = context;
    }

    @NotNull
    public final Application provideApplication(@NotNull Scope2 $this$single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The cast succeeds only when the captured context is an Application; otherwise it throws
        // ClassCastException when the definition is resolved.
        return (Application) context;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return this.provideApplication((Scope2) o, (ParametersHolder) o1);
    }
}
