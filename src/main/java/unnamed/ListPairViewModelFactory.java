/*
 * Builds a LabelChangeViewModel from two caller-supplied Lists and the FileRepository in the
 * scope; invoke casts its arguments and delegates to create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class ListPairViewModelFactory extends Lambda implements Function2 {

    public static final ListPairViewModelFactory instance = new ListPairViewModelFactory();

    ListPairViewModelFactory() {
        super(2);
    }

    public final LabelChangeViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Both slots have the same raw List type, so the casts cannot catch a swap: slot 0 is the
        // folder list and slot 1 the file list, and reversing them at the call site passes
        // silently.
        List folder = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        List file = (List) params.elementAt(1, Reflection.getOrCreateKotlinClass(List.class));
        return new LabelChangeViewModel(folder, file, (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
