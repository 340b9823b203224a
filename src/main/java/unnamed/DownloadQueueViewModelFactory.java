/*
 * Builds a PasscodeViewModel2 from a ResourcesResolver and an int supplied by the caller plus four
 * scope lookups: UserSessionStorage, AuthRepository, UploadQueueManager and FileDownloader. invoke
 * casts its two arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.downloader.FileDownloader;

final class DownloadQueueViewModelFactory extends Lambda implements Function2 {

    public static final DownloadQueueViewModelFactory instance = new DownloadQueueViewModelFactory();

    DownloadQueueViewModelFactory() {
        super(2);
    }

    public final PasscodeViewModel2 create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        // Slot 1 is read as a Number and narrowed with intValue; a Long 5 becomes 5, a Long beyond
        // the int range wraps, and null throws NullPointerException.
        int value = ((Number) params.elementAt(1, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        // The two caller values are the last constructor arguments.
        return new PasscodeViewModel2((UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (UploadQueueManager) scope.get(Reflection.getOrCreateKotlinClass(UploadQueueManager.class), null, null), (FileDownloader) scope.get(Reflection.getOrCreateKotlinClass(FileDownloader.class), null, null), resourcesResolver, value);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
