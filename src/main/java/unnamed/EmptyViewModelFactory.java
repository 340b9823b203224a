/*
 * Builds an AdminActionsViewModel with no dependencies at all; both arguments are only
 * null-checked and then ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class EmptyViewModelFactory extends Lambda implements Function2 {

    public static final EmptyViewModelFactory instance = new EmptyViewModelFactory();

    EmptyViewModelFactory() {
        super(2);
    }

    public final AdminActionsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Neither the scope nor the holder is consulted, so each call returns a freshly
        // constructed instance.
        return new AdminActionsViewModel();
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
