/*
 * Builds the FilesNotifier singleton from six lookups made in argument order: Context,
 * UserSessionStorage, Gson, NetworkStateObserver, AuthRepository and ErrorHandler2, each by class
 * with no qualifier. NetworkStateObserver is the only Factory-kind entry in AppModule. Context and
 * AuthRepository are not among AppModule's definitions. ErrorHandler2 in turn pulls in
 * ActivityTracker and RetentionConfig, so the first resolution chains through those too.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.filesnotifier.FilesNotifier;

final class FilesNotifierFactory extends Lambda implements Function2 {
    public static final FilesNotifierFactory INSTANCE = new FilesNotifierFactory();

    FilesNotifierFactory() {
        super(2);
    }

    public final FilesNotifier invoke(Scope2 $this$single, ParametersHolder it) {
        return new FilesNotifier((Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (UserSessionStorage)$this$single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Gson)$this$single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (NetworkStateObserver)$this$single.get(Reflection.getOrCreateKotlinClass(NetworkStateObserver.class), null, null), (AuthRepository)$this$single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (ErrorHandler2)$this$single.get(Reflection.getOrCreateKotlinClass(ErrorHandler2.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
