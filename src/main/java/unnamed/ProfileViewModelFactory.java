/*
 * Builds an AccountSettingsViewModel for the scope passed to invoke, which casts its untyped
 * arguments to Scope2 and ParametersHolder and calls create. create checks both for null and then
 * looks up AccountRepository, UserSessionStorage and AnalyticsTracker.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class ProfileViewModelFactory extends Lambda implements Function2 {

    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    ProfileViewModelFactory() {
        super(2);
    }

    /**
     * Builds AccountSettingsViewModel, distinct from FileVersionSettingsViewModel, from three scope
     * lookups and no caller values.
     */
    public final AccountSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is required non-null even though create reads nothing from it.
        Intrinsics.checkNotNullParameter(params, "it");
        return new AccountSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // ClassCastException here signals arguments of the wrong runtime type.
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
