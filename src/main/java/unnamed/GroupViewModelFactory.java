/*
 * Builds a FolderListViewModel from a single caller-supplied List, with no scope lookups; invoke
 * casts its arguments and calls create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class GroupViewModelFactory extends Lambda implements Function2 {

    public static final GroupViewModelFactory instance = new GroupViewModelFactory();

    GroupViewModelFactory() {
        super(2);
    }

    public final FolderListViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Raw List cast; elements are not checked.
        List list = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        // The only constructor argument is the list from slot 0; nothing is fetched from the
        // scope.
        return new FolderListViewModel(list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
