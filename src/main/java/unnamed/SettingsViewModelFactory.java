/*
 * Builds a BillingSettingsViewModel from AccountRepository, UserSessionStorage and Gson in the
 * scope, with no caller values; invoke casts its arguments and calls create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class SettingsViewModelFactory extends Lambda implements Function2 {

    public static final SettingsViewModelFactory instance = new SettingsViewModelFactory();

    SettingsViewModelFactory() {
        super(2);
    }

    public final BillingSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder must be non-null, though nothing is read from it.
        Intrinsics.checkNotNullParameter(params, "it");
        // Lookups run left to right in constructor order; if one throws, no view model is built.
        return new BillingSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
