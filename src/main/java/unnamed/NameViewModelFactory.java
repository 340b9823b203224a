/*
 * Builds a PeopleViewModel from an account UUID and a name passed by the caller plus the
 * FileRepository in the scope; invoke casts its two arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class NameViewModelFactory extends Lambda implements Function2 {

    public static final NameViewModelFactory instance = new NameViewModelFactory();

    NameViewModelFactory() {
        super(2);
    }

    public final PeopleViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Both slots are Strings, account UUID at 0 and name at 1, so a swap is not caught by the
        // casts.
        String accountUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String name = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        return new PeopleViewModel(accountUuid, name, (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
