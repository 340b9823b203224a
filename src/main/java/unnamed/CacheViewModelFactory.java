package unnamed;

import kotlin.jvm.functions.Function2;

final class CacheViewModelFactory extends Lambda implements Function2 {

    public static final CacheViewModelFactory instance = new CacheViewModelFactory();

    CacheViewModelFactory() {
        super(2);
    }

    /**
     * Builds CacheViewModel from AccountRepository alone. Caller values are not read.
     */
    public final CacheViewModel create(Scope2 scope, ParametersHolder params) {
        gZ.g(scope, "$this$viewModel");
        gZ.g(params, "it");
        return new CacheViewModel((AccountRepository) scope.get(Ax0.b(AccountRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
