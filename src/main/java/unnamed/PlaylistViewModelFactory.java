/*
 * Builds a FolderPickerViewModel from five positional caller values and four scope lookups,
 * FileRepository, UserSessionStorage, TaskStatusTracker and Gson; invoke casts its two untyped
 * arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class PlaylistViewModelFactory extends Lambda implements Function2 {

    public static final PlaylistViewModelFactory instance = new PlaylistViewModelFactory();

    PlaylistViewModelFactory() {
        super(2);
    }

    public final FolderPickerViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot order is fixed: 0 the ResourcesResolver, 1 a List, 2 the account UUID, 3 an int, 4
        // a String; the casts catch a wrong type but not slots 2 and 4 swapped, since both are
        // Strings.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        List list = (List) params.elementAt(1, Reflection.getOrCreateKotlinClass(List.class));
        String accountUuid = (String) params.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
        // The int comes through Number.intValue, so a boxed Long would be narrowed and a null
        // would throw NullPointerException.
        int rootMailInfoId = ((Number) params.elementAt(3, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        String mailboxAddress = (String) params.elementAt(4, Reflection.getOrCreateKotlinClass(String.class));
        // The four scope objects lead; the five caller values follow in slot order.
        return new FolderPickerViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (TaskStatusTracker) scope.get(Reflection.getOrCreateKotlinClass(TaskStatusTracker.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), resourcesResolver, list, accountUuid, rootMailInfoId, mailboxAddress);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
