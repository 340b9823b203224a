/*
 * Builds a RoleSubjectsViewModel when invoked with a scope and a parameter holder. create takes a
 * role UUID string from parameter slot 0 and fetches RoleSubjectRepository, FileRepository and
 * Gson from the scope. invoke just casts its two untyped arguments and delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class AccountViewModelFactory extends Lambda implements Function2 {

    public static final AccountViewModelFactory instance = new AccountViewModelFactory();

    AccountViewModelFactory() {
        super(2);
    }

    public final RoleSubjectsViewModel create(Scope2 scope, ParametersHolder params) {
        // A null scope or holder throws NullPointerException here, before any lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 must hold a String; a value of another type fails at this cast.
        String roleUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new RoleSubjectsViewModel((RoleSubjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, null), roleUuid, (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
