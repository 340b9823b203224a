/*
 * Builds a RoleSettingsViewModel from a RoleSubjectRepository and a UserSessionStorage fetched
 * from the scope; invoke casts its untyped arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class PlayerViewModelFactory extends Lambda implements Function2 {

    public static final PlayerViewModelFactory instance = new PlayerViewModelFactory();

    PlayerViewModelFactory() {
        // Arity 2 matches invoke's two arguments.
        super(2);
    }

    public final RoleSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is required to be non-null but carries nothing this view model needs.
        Intrinsics.checkNotNullParameter(params, "it");
        return new RoleSettingsViewModel((RoleSubjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
