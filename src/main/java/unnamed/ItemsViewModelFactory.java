/*
 * Builds an UploadFilesViewModel from one caller-supplied List and nothing from the scope; invoke
 * casts its arguments and calls create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class ItemsViewModelFactory extends Lambda implements Function2 {

    public static final ItemsViewModelFactory instance = new ItemsViewModelFactory();

    ItemsViewModelFactory() {
        super(2);
    }

    public final UploadFilesViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        List list = (List) params.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        // The view model's only input is the list read from slot 0, whose element type is not
        // checked by the raw cast; nothing is fetched from the scope.
        return new UploadFilesViewModel(list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
