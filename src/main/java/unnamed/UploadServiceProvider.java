/*
 * Builds the UploadQueueManager from eleven dependencies obtained through the scope. These include
 * the Android context, two Scheduler bindings told apart by the names "io" and "observe", and the
 * SecretMetadataResolver. invoke casts its untyped arguments and forwards them to create.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Scheduler;

final class UploadServiceProvider extends Lambda implements Function2 {

    public static final UploadServiceProvider INSTANCE = new UploadServiceProvider();

    UploadServiceProvider() {
        super(2);
    }

    public final UploadQueueManager create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object companion = UploadQueueManager.companion;
        // Dependencies are resolved one at a time in this order, and a missing binding fails here
        // before the manager is constructed.
        FileRepository fileRepository = (FileRepository) scope.get(KReflection.createKotlinClass(FileRepository.class), null, null);
        Context androidContext = AndroidContext.androidContext(scope);
        UserSessionStorage userSessionStorage = (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null);
        ErrorHandler2 errorHandler = (ErrorHandler2) scope.get(KReflection.createKotlinClass(ErrorHandler2.class), null, null);
        ActivityTracker activityTracker = (ActivityTracker) scope.get(KReflection.createKotlinClass(ActivityTracker.class), null, null);
        Qualifier ioQualifier = QualifierKt.named("io");
        // The "io" scheduler goes into the sixth constructor slot and the "observe" one into the
        // seventh. Both have type Scheduler, so swapping them would compile but swap their roles.
        Scheduler scheduler = (Scheduler) scope.get(KReflection.createKotlinClass(Scheduler.class), ioQualifier, null);
        Qualifier observe = QualifierKt.named("observe");
        // Argument order must follow the UploadQueueManager constructor, and each unqualified
        // lookup takes the default binding for its type.
        return new UploadQueueManager(
                fileRepository,
                androidContext,
                userSessionStorage,
                errorHandler,
                activityTracker,
                scheduler,
                (Scheduler) scope.get(KReflection.createKotlinClass(Scheduler.class), observe, null),
                (AnalyticsTracker) scope.get(KReflection.createKotlinClass(AnalyticsTracker.class), null, null),
                (UploadRepository) scope.get(KReflection.createKotlinClass(UploadRepository.class), null, null),
                (SecretMetadataResolver) scope.get(KReflection.createKotlinClass(SecretMetadataResolver.class), null, null),
                (Gson) scope.get(KReflection.createKotlinClass(Gson.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
