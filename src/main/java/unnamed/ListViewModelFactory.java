/*
 * Builds a LabelsPickerViewModel from a single caller-supplied List, without any scope lookup;
 * invoke casts its two arguments and delegates to create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class ListViewModelFactory extends Lambda implements Function2 {

    public static final ListViewModelFactory instance = new ListViewModelFactory();

    ListViewModelFactory() {
        super(2);
    }

    public final LabelsPickerViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 is cast to raw List, so element types are unchecked here; a non-List value fails
        // at this cast before construction.
        List list = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        return new LabelsPickerViewModel(list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
