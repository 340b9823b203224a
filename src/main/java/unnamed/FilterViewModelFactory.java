/*
 * Builds a PrivateShareViewModel from the FileRepository in the scope and a caller-supplied List;
 * invoke casts its two arguments and delegates to create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class FilterViewModelFactory extends Lambda implements Function2 {

    public static final FilterViewModelFactory instance = new FilterViewModelFactory();

    FilterViewModelFactory() {
        super(2);
    }

    public final PrivateShareViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Only the raw List type is checked by this cast; element types are not verified here.
        List list = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        // The repository comes first, then the list.
        return new PrivateShareViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
