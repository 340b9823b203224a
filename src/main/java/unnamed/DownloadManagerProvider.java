/*
 * Assembles a FileDownloader from nine collaborators taken from the scope, including the Android
 * context and two Scheduler bindings told apart by name; invoke casts its untyped arguments and
 * delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.downloader.FileDownloader;
import io.reactivex.rxjava3.core.Scheduler;

final class DownloadManagerProvider extends Lambda implements Function2 {

    public static final DownloadManagerProvider INSTANCE = new DownloadManagerProvider();

    DownloadManagerProvider() {
        super(2);
    }

    public final FileDownloader create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both Scheduler arguments have the same type, so only their position tells them apart:
        // the one named "io" goes first and the one named "observe" second. Swapping them still
        // compiles but swaps their roles. A missing named binding fails at lookup time, before the
        // constructor runs.
        return new FileDownloader(
                AndroidContext.androidContext(scope),
                (DownloadConfig) scope.get(KReflection.createKotlinClass(DownloadConfig.class), null, null),
                (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null),
                (TempFileManager) scope.get(KReflection.createKotlinClass(TempFileManager.class), null, null),
                (AnalyticsTracker) scope.get(KReflection.createKotlinClass(AnalyticsTracker.class), null, null),
                (ErrorHandler2) scope.get(KReflection.createKotlinClass(ErrorHandler2.class), null, null),
                (Scheduler) scope.get(KReflection.createKotlinClass(Scheduler.class), QualifierKt.named("io"), null),
                (Scheduler) scope.get(KReflection.createKotlinClass(Scheduler.class), QualifierKt.named("observe"), null),
                (NetworkStateObserver) scope.get(KReflection.createKotlinClass(NetworkStateObserver.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
