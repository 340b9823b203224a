/*
 * Builds a LanguageSettingsViewModel from the AccountRepository in the scope alone; invoke casts
 * its two untyped arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class WrapperViewModelFactory extends Lambda implements Function2 {

    public static final WrapperViewModelFactory instance = new WrapperViewModelFactory();

    WrapperViewModelFactory() {
        super(2);
    }

    public final LanguageSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is null-checked only; no caller values are read.
        Intrinsics.checkNotNullParameter(params, "it");
        // A scope entry of another type fails at this cast.
        return new LanguageSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
