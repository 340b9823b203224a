/*
 * Builds a RoleEditViewModel from a RoleSubjectRepository in the scope and a caller-supplied List;
 * invoke casts its arguments and delegates to create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class CollectionViewModelFactory extends Lambda implements Function2 {

    public static final CollectionViewModelFactory instance = new CollectionViewModelFactory();

    CollectionViewModelFactory() {
        super(2);
    }

    public final RoleEditViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 is cast to the raw List type, so the element type is not checked here; only a
        // non-List value fails at this cast.
        List list = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        return new RoleEditViewModel((RoleSubjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, null), list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // Same result as create, with the two casts as the only extra step.
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
