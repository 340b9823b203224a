/*
 * Builds a TrashBinSettingsViewModel from AccountRepository, UserSessionStorage and Gson, all
 * taken from the scope, with no caller values; invoke casts its arguments and delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class PreferenceViewModelFactory extends Lambda implements Function2 {

    public static final PreferenceViewModelFactory instance = new PreferenceViewModelFactory();

    PreferenceViewModelFactory() {
        super(2);
    }

    public final TrashBinSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is only null-checked.
        Intrinsics.checkNotNullParameter(params, "it");
        // Each dependency is fetched by its Kotlin class with the other two lookup arguments null,
        // and cast back; a wrong entry type fails at its cast.
        return new TrashBinSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
