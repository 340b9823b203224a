/*
 * Builds a RenameViewModel from three caller values, a ResourcesResolver, a BaseFileItemVo and a
 * String name, plus FileRepository and Gson from the scope; invoke casts its arguments and
 * delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.ui.BaseFileItemVo;

final class FileItemViewModelFactory extends Lambda implements Function2 {

    public static final FileItemViewModelFactory instance = new FileItemViewModelFactory();

    FileItemViewModelFactory() {
        super(2);
    }

    public final RenameViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slots are read by index 0, 1 and 2, so the caller must pass the resolver, the item and
        // the name in exactly that order.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        BaseFileItemVo fileItemVo = (BaseFileItemVo) params.elementAt(1, Reflection.getOrCreateKotlinClass(BaseFileItemVo.class));
        String name = (String) params.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
        // Scope objects precede the caller values in the constructor call.
        return new RenameViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), resourcesResolver, fileItemVo, name);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
