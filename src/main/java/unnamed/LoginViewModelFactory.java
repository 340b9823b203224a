/*
 * Builds a RoleManageViewModel from a role UUID, an account UUID and a Boolean flag given by the
 * caller, plus RoleSubjectRepository, UserSessionStorage and Gson from the scope; invoke casts and
 * delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class LoginViewModelFactory extends Lambda implements Function2 {

    public static final LoginViewModelFactory instance = new LoginViewModelFactory();

    LoginViewModelFactory() {
        super(2);
    }

    public final RoleManageViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slots 0 and 1 are both Strings, role UUID before account UUID.
        String roleUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String accountUuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        // Unboxing slot 2 into a primitive means a null there throws NullPointerException.
        boolean canPeople = (Boolean) params.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
        // Constructor order interleaves the two sources: repository, the two UUIDs, the flag, then
        // the session storage and Gson.
        return new RoleManageViewModel((RoleSubjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, null), roleUuid, accountUuid, canPeople, (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
