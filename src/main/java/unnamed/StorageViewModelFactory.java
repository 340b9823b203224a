/*
 * Builds a FileVersionSettingsViewModel from scope lookups only. invoke casts its two untyped
 * arguments to Scope2 and ParametersHolder and calls create, which null-checks both before
 * building.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class StorageViewModelFactory extends Lambda implements Function2 {

    /**
     * Shared instance; no per-call state is kept.
     */
    public static final StorageViewModelFactory instance = new StorageViewModelFactory();

    StorageViewModelFactory() {
        super(2);
    }

    /**
     * Builds FileVersionSettingsViewModel, distinct from AccountSettingsViewModel. It needs only
     * AccountRepository and UserSessionStorage.
     */
    public final FileVersionSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Checked for null even though create takes no caller values from it.
        Intrinsics.checkNotNullParameter(params, "it");
        return new FileVersionSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // Arguments of other runtime types fail at these casts with ClassCastException.
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
