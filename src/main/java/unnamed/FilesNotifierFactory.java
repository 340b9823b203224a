package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.filesnotifier.FilesNotifier;

final class FilesNotifierFactory extends Lambda implements Function2 {
    public static final FilesNotifierFactory INSTANCE = new FilesNotifierFactory();

    FilesNotifierFactory() {
        super(2);
    }

    /**
     * The argument order must match the FilesNotifier constructor: Context, UserSessionStorage,
     * Gson, NetworkStateObserver, AuthRepository, ErrorHandler2. Each lookup is by class only,
     * with no qualifier.
     */
    public final FilesNotifier invoke(Scope2 $this$single, ParametersHolder it) {
        return new FilesNotifier((Context)$this$single.get(Ax0.b(Context.class), null, null), (UserSessionStorage)$this$single.get(Ax0.b(UserSessionStorage.class), null, null), (Gson)$this$single.get(Ax0.b(Gson.class), null, null), (NetworkStateObserver)$this$single.get(Ax0.b(NetworkStateObserver.class), null, null), (AuthRepository)$this$single.get(Ax0.b(AuthRepository.class), null, null), (ErrorHandler2)$this$single.get(Ax0.b(ErrorHandler2.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
