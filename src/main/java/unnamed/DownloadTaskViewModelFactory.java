/*
 * Builds a VersioningViewModel from two String identifiers and an int size given by the caller,
 * plus FileRepository, FileDownloader and UserSessionStorage taken from the scope; invoke casts
 * its arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.downloader.FileDownloader;

final class DownloadTaskViewModelFactory extends Lambda implements Function2 {

    public static final DownloadTaskViewModelFactory instance = new DownloadTaskViewModelFactory();

    DownloadTaskViewModelFactory() {
        super(2);
    }

    public final VersioningViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slots 0 and 1 are both Strings, so their order matters: account UUID first, then UUID.
        String accountUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String uuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        // The size arrives in slot 2 as a Number and is narrowed with intValue, so a size above
        // Integer.MAX_VALUE, 2147483647, stored as a Long would not survive intact.
        int fileSize = ((Number) params.elementAt(2, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        return new VersioningViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (FileDownloader) scope.get(Reflection.getOrCreateKotlinClass(FileDownloader.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), accountUuid, uuid, fileSize);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
