/*
 * Builds a LinkShareViewModel from a ResourcesResolver and a List passed by the caller plus
 * FileRepository, Gson and FavoritesWidgetLoader from the scope; invoke casts its untyped
 * arguments and delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

final class ItemListViewModelFactory extends Lambda implements Function2 {

    public static final ItemListViewModelFactory instance = new ItemListViewModelFactory();

    ItemListViewModelFactory() {
        super(2);
    }

    public final LinkShareViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Positional reads: slot 0 must be the ResourcesResolver and slot 1 the List, and a value
        // of the wrong type fails at its cast before anything is built.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        List list = (List) params.elementAt(1, Reflection.getOrCreateKotlinClass(List.class));
        // Three scope lookups come before the two caller values.
        return new LinkShareViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (FavoritesWidgetLoader) scope.get(Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), null, null), resourcesResolver, list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
