/*
 * Builds a FileDownloadManager from the scope's Android context and user session storage; invoke
 * casts its untyped arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.downloader.FileDownloadManager;

final class FileDownloadManagerFactory extends Lambda implements Function2 {

    public static final FileDownloadManagerFactory INSTANCE = new FileDownloadManagerFactory();

    FileDownloadManagerFactory() {
        super(2);
    }

    public final FileDownloadManager create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Unlike DownloadManagerProvider, this needs no schedulers or config, only the context and
        // the unqualified session storage binding.
        return new FileDownloadManager(AndroidContext.androidContext(scope), (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
