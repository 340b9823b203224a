/*
 * A broadcast receiver that, when the session storage reports an account, sends freshly created
 * device info through the account repository. Its repository, error handler and session storage
 * come from Koin lazily through three factory lambdas, so nothing is resolved until onReceive
 * first needs it. A failed send goes to the error handler; success does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.Unit;
import kotlin.Lazy;

public final class SessionReceiver extends BroadcastReceiver implements KoinComponent {

    private final Lazy repository;
    private final Lazy errorHandler;
    private final Lazy sessionStorage;

    /**
     * Each lazy uses Koin's default lazy mode with a null qualifier and null parameters, and takes
     * this receiver as the component whose getKoin resolves the instance.
     */
    public SessionReceiver() {
        KoinPlatformTools platform = KoinPlatformTools.INSTANCE;
        this.repository = LazyUtils.lazy(platform.defaultLazyMode(), new RepositoryFactory(this, null, null));
        this.errorHandler = LazyUtils.lazy(platform.defaultLazyMode(), new ErrorHandlerFactory(this, null, null));
        this.sessionStorage = LazyUtils.lazy(platform.defaultLazyMode(), new SessionStorageFactory(this, null, null));
    }

    /**
     * Static accessor that lets the local error callback class reach the private getter.
     */
    public static final ErrorHandler2 access$getErrorHandler(SessionReceiver receiver) {
        return receiver.getErrorHandler();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is logged with a null action instead of failing.
        AppLogger.Companion.log("onReceive %s", intent != null ? intent.getAction() : null);
        // Without an account nothing is sent, and neither the repository nor the error handler is
        // resolved.
        if (this.getSessionStorage().hasAccount()) {
            Completable request = this.getRepository().sendDeviceInfo(DeviceInfo2.INSTANCE.create());
            // Completion needs no handling, so the success action does nothing.
            Action action = () -> onReceive$lambda$0();
            final class ErrorCallback extends Lambda implements Function1 {
                ErrorCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((Throwable) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable it) {
                    // The handler is resolved only when an error actually arrives.
                    ErrorHandler2 handler = SessionReceiver.access$getErrorHandler(SessionReceiver.this);
                    Intrinsics.checkNotNull(it);
                    // The activity is left at the handler's default, null.
                    handler.handle(it, null);
                }
            }
            Function1 function = new ErrorCallback();
            // The returned Disposable is not kept, so the request runs until it finishes and
            // cannot be cancelled from here.
            request.subscribe(action, o -> onReceive$lambda$1(function, o));
        }
    }

    private final AccountRepository getRepository() {
        return (AccountRepository) this.repository.getValue();
    }

    private final ErrorHandler2 getErrorHandler() {
        return (ErrorHandler2) this.errorHandler.getValue();
    }

    private final UserSessionStorage getSessionStorage() {
        return (UserSessionStorage) this.sessionStorage.getValue();
    }

    private static final void onReceive$lambda$0() {
    }

    private static final void onReceive$lambda$1(Function1 $tmp0, Object o) {
        // Adapts the Function1 to the error consumer that subscribe takes, discarding its Unit
        // result.
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(o);
    }

    @Override
    public Koin getKoin() {
        // Uses the default Koin instance that KoinComponent provides.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
