/*
 * Builds a FileDetailsViewModel2 from a ResourcesResolver, a selected BaseSelectableItemVo and a
 * List supplied by the caller plus FileRepository and FileCacheManager from the scope; invoke
 * casts its arguments and calls create.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;

final class SelectableListViewModelFactory extends Lambda implements Function2 {

    public static final SelectableListViewModelFactory instance = new SelectableListViewModelFactory();

    SelectableListViewModelFactory() {
        super(2);
    }

    public final FileDetailsViewModel2 create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slots 0, 1 and 2 carry three different types, so passing them out of order fails before
        // the view model is built.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        BaseSelectableItemVo selectedItemVo = (BaseSelectableItemVo) params.elementAt(1, Reflection.getOrCreateKotlinClass(BaseSelectableItemVo.class));
        List list = (List) params.elementAt(2, Reflection.getOrCreateKotlinClass(List.class));
        // Scope objects come first, then the three caller values in slot order.
        return new FileDetailsViewModel2((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (FileCacheManager) scope.get(Reflection.getOrCreateKotlinClass(FileCacheManager.class), null, null), resourcesResolver, selectedItemVo, list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
