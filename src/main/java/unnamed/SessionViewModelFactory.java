/*
 * Builds an UploadFolderPickerViewModel from one caller value, a ResourcesResolver, and four scope
 * lookups: FileRepository, UserSessionStorage, Gson and UploadQueueManager. invoke casts its two
 * untyped arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class SessionViewModelFactory extends Lambda implements Function2 {

    /**
     * Single shared instance; the class holds no other state.
     */
    public static final SessionViewModelFactory instance = new SessionViewModelFactory();

    SessionViewModelFactory() {
        super(2);
    }

    public final UploadFolderPickerViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Only slot 0 is read; any further values in the holder are ignored.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        // The resolver is the last constructor argument, after the four scope objects.
        return new UploadFolderPickerViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (UploadQueueManager) scope.get(Reflection.getOrCreateKotlinClass(UploadQueueManager.class), null, null), resourcesResolver);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
