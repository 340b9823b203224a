/*
 * Builds a SharePrivateViewModel from a ResourcesResolver and a List passed by the caller together
 * with UserSessionStorage, FileRepository, Gson and FavoritesWidgetLoader fetched from the scope;
 * invoke casts its untyped arguments and delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

final class SelectionViewModelFactory extends Lambda implements Function2 {

    public static final SelectionViewModelFactory instance = new SelectionViewModelFactory();

    SelectionViewModelFactory() {
        super(2);
    }

    public final SharePrivateViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 is the resolver and slot 1 the List; the List is cast to its raw type, so its
        // elements are not checked here.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        List list = (List) params.elementAt(1, Reflection.getOrCreateKotlinClass(List.class));
        // The four scope lookups precede the two caller values, matching the constructor's
        // parameter order.
        return new SharePrivateViewModel((UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (FavoritesWidgetLoader) scope.get(Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), null, null), resourcesResolver, list);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
