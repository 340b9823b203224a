/*
 * Shows error dialogs on the attached view state by routing each public method to an
 * ErrorDialogDefaults call. The view state is first checked for null and then cast to
 * FileVersionView, so a view state of another type fails with ClassCastException. Two dependencies
 * come from the Koin root scope. They are looked up lazily, on first use rather than at
 * construction: UserSessionStorage, and a Scheduler qualified as "observe". loadData is the only
 * asynchronous path. It shows the dialog on that scheduler and logs any failure through Timber.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import kotlin.Unit;
import kotlin.Lazy;
import timber.log.Timber;

public final class ErrorHandlingViewModel extends BaseFragment3 implements KoinComponent {
    
    /**
     * Holds the UserSessionStorage lookup. It is resolved only when getSessionStorage first calls
     * getValue, and later calls reuse that instance.
     */
    private final Lazy sessionStorage;
    /**
     * Holds the "observe"-qualified Scheduler lookup, which loadData uses for both subscribing and
     * observing.
     */
    private final Lazy dependency;

    public ErrorHandlingViewModel() {
        KoinPlatformTools coroutineHub = KoinPlatformTools.INSTANCE;
        // Looks up UserSessionStorage in the root scope with no qualifier and no parameters, so
        // whatever unqualified definition Koin holds for that class is returned.
        this.sessionStorage = LazyKt.lazy(coroutineHub.defaultLazyMode(), new Function0() {
            @Override
            public Object invoke() {
                return getKoin().getScopeRegistry().getRootScope().get(
                        Reflection.getOrCreateKotlinClass(UserSessionStorage.class),
                        (Qualifier) null,
                        (Function0) null);
            }
        });
        // Created once here and captured by the lookup below, so every resolution asks for the
        // same named Scheduler.
        final StringQualifier observeQualifier = QualifierKt.named("observe");
        this.dependency = LazyKt.lazy(coroutineHub.defaultLazyMode(), new Function0() {
            @Override
            public Object invoke() {
                return getKoin().getScopeRegistry().getRootScope().get(
                        Reflection.getOrCreateKotlinClass(Scheduler.class),
                        observeQualifier,
                        (Function0) null);
            }
        });
    }

    @Override
    public Koin getKoin() {
        // Delegates to KoinComponent's default, so both lazy lookups use the Koin instance that
        // this default returns.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void resetViewState() {
        final EventTarget viewState = this.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        // Passes only the view state, with nulls, zero and false for everything else.
        ErrorDialogDefaults.showErrorDialog((FileVersionView) viewState, (Integer) null, (Integer) null, (String) null, (Integer) null, 0, (Integer) null, (Throwable) null, false, 127, (Object) null);
    }

    public final void showDefaultError() {
        final EventTarget viewState = this.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        // Shows the internet error dialog with no throwable.
        ErrorDialogDefaults.showInternetErrorDialog((FileVersionView) viewState, (Throwable) null, false, 1, (Object) null);
    }

    public final void showRetryError() {
        final EventTarget viewState = this.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        // Calls showQuotaIsFullDialog without a throwable or email, which differs from
        // showErrorMessage below.
        ErrorDialogDefaults.showQuotaIsFullDialog((FileVersionView) viewState, (Throwable) null, (String) null, false, 3, (Object) null);
    }

    public final void showErrorMessage(final Throwable throwable) {
        // Reading the email here forces the lazy UserSessionStorage lookup on the first call, so a
        // missing Koin definition surfaces at this point.
        final String accountEmail = this.getSessionStorage().getParentAccountEmail();
        final EventTarget viewState = this.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        ErrorDialogDefaults.showQuotaIsFullDialog((FileVersionView) viewState, throwable, accountEmail, false, 4, (Object) null);
    }

    public final void showFullError(Integer titleRes, Integer messageRes, String extraString, Integer iconRes, int messagePosition, Integer buttonResIds, Throwable throwable) {
        final EventTarget viewState = this.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        // Fixed to false, so callers of showFullError cannot request a close button.
        boolean showCloseDialogButton = false;
        ErrorDialogDefaults.showErrorDialog((FileVersionView) viewState, titleRes, messageRes, extraString, iconRes, messagePosition, buttonResIds, throwable, showCloseDialogButton, 128, (Object) null);
    }

    public final void loadData(final Throwable throwable) {
        // fromCallable defers the dialog call until subscription, so nothing is shown before
        // subscribe runs below.
        Completable completable = Completable.fromCallable(() -> {
                    final EventTarget viewState = this.getViewState();
                    Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                    ErrorDialogDefaults.showInternetErrorDialog((FileVersionView) viewState, throwable, false, 2, (Object) null);
                    return Unit.INSTANCE;
                })
                .subscribeOn(this.getDependency())
                .observeOn(this.getDependency());
        // Success needs no handling, so only the error path does anything.
        Action onComplete = () -> {
        };
        Function1 errorLogger = new ErrorLoggerFunction(Timber.Forest);

        // The Disposable returned by subscribe is not stored, so this class keeps no handle to
        // cancel the pending dialog call.
        completable.subscribe(onComplete, error -> errorLogger.invoke(error));

    }

    private final UserSessionStorage getSessionStorage() {
        return (UserSessionStorage) this.sessionStorage.getValue();
    }

    private final Scheduler getDependency() {
        return (Scheduler) this.dependency.getValue();
    }
}
