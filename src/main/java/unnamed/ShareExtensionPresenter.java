/*
 * Runs a share request for the signed-in account and reports the outcome on the view state. With
 * no account the view gets an UnauthorizedException at once. Otherwise a navigation error type is
 * recorded and rememberMe is called with the advertising id. The resulting Single is subscribed
 * with two handlers: one checks the HTTP response, and the other shows the throwable. The
 * repository is resolved from the root Koin scope on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;
import retrofit2.Response;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.exceptions.UnauthorizedException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

public final class ShareExtensionPresenter extends BaseKoinPresenter {

    /**
     * Resolution waits until getShareService first reads the value, in the platform's default lazy
     * mode.
     */
    private final Lazy lazyService = LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
            () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));

    public final void share() {
        if (!getSessionStorage().hasAccount()) {
            ((Refreshable)getViewState()).showError(new UnauthorizedException(1));
        } else {
            // The marker is set before the request and cleared only by a successful response, so a
            // failed or erroring call leaves it set.
            getSessionStorage().setUnauthorizedNavigationErrorType("share-extension");
            Single single = getShareService().rememberMe(getSessionStorage().getAdvertisingId());
            EventTarget viewState = getViewState();
            Intrinsics.f(viewState, "getViewState(...)");
            BaseListener listener = (BaseListener)viewState;
            Function1 successHandler;
            // The view state, cast to BaseListener, is given to the ViewStateDoOnSuccess
            // transformer, which is composed onto the Single before subscribing.
            Single disposable = single.compose(new ViewStateDoOnSuccess(listener));
            successHandler = new SuccessHandler();

            Consumer onSuccess = value -> dispatchSuccess(successHandler, value);
            final class ErrorHandler extends Lambda implements Function1 {
                ErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    this.invoke((Throwable)object);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable e) {
                    BaseListener listener = (Refreshable)ShareExtensionPresenter.this.getViewState();
                    Intrinsics.d(e);
                    listener.showError(e);
                }
            }
            Function1 errorHandler = new ErrorHandler();
            // Both callbacks go through static helpers that invoke the stored Function1 with the
            // emitted value.
            disposable.subscribe(onSuccess, value -> dispatchError(errorHandler, value));
        }
    }

    private final AuthRepository getShareService() {
        return (AuthRepository)this.lazyService.getValue();
    }

    private static final void dispatchError(Function1 function, Object value) {
        Intrinsics.g(function, "$tmp0");
        function.invoke(value);
    }

    private static final void dispatchSuccess(Function1 function, Object value) {
        Intrinsics.g(function, "$tmp0");
        function.invoke(value);
    }

    public static final UserSessionStorage getUserSessionStorage(ShareExtensionPresenter presenter) {
        return presenter.getSessionStorage();
    }

    final class SuccessHandler extends Lambda implements Function1 {
        SuccessHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            this.handle((Response)object);
            return Unit.INSTANCE;
        }

        public final void handle(Response response) {
            // A non-2xx response still arrives here and not in the error handler, so it is wrapped
            // in HttpException and shown on the view.
            if (response.isSuccessful()) {
                UserSessionStorage storage = ShareExtensionPresenter.getUserSessionStorage(ShareExtensionPresenter.this);
                storage.setUnauthorizedNavigationErrorType(null);
                ((Refreshable)ShareExtensionPresenter.this.getViewState()).refresh();
            } else {
                ((Refreshable)ShareExtensionPresenter.this.getViewState()).showError(new HttpException(response));
            }

        }
    }
}
