/*
 * Builds a CacheViewModel whose only dependency, an AccountRepository, comes from the scope;
 * invoke casts its two arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class CacheViewModelFactory extends Lambda implements Function2 {

    public static final CacheViewModelFactory instance = new CacheViewModelFactory();

    CacheViewModelFactory() {
        super(2);
    }

    public final CacheViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is checked for null only; no caller value is read from it.
        Intrinsics.checkNotNullParameter(params, "it");
        return new CacheViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // Wrong argument types surface here as ClassCastException.
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
