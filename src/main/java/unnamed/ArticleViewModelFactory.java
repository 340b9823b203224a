/*
 * Builds an AccountUsageViewModel from an AccountRepository and a UserSessionStorage fetched from
 * the scope; invoke casts its arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class ArticleViewModelFactory extends Lambda implements Function2 {

    /**
     * Shared instance; the class keeps no other state, so one object serves every call.
     */
    public static final ArticleViewModelFactory instance = new ArticleViewModelFactory();

    ArticleViewModelFactory() {
        super(2);
    }

    public final AccountUsageViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameter holder must be non-null but is otherwise ignored, since this view model
        // takes no caller values.
        Intrinsics.checkNotNullParameter(params, "it");
        return new AccountUsageViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
