/*
 * A presenter that loads the current account's storage usage and pushes it to the view. loadUsage
 * asks the lazily resolved AccountRepository for the user account by the session's company and
 * account UUIDs, maps the result with UsageMapper and subscribes. On success it calls
 * onUsageLoaded on the view state; an error goes to the view state's showError through
 * ErrorHandlerAdapter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.BaseUsageVo;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

public final class UsageViewController extends BaseKoinPresenter {
    private final Lazy model;

    public UsageViewController() {
        final class ModelInitializer extends Lambda implements Function0 {
            ModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return UsageViewController.this.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(AccountRepository.class), null, null);
            }
        }
        // The repository is resolved from Koin's root scope on the first getModel call, not at
        // construction, using Koin's default lazy mode.
        this.model = LazyKt.a(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ModelInitializer());
    }

    private final AccountRepository getModel() {

        return (AccountRepository) model.getValue();
    }

    public final void loadUsage() {

        // The session UUIDs are read on each call, so a later call uses whichever company and
        // account are current at that time.
        Single single = getModel().getUserAccount(getSessionStorage().getCompanyUuid(), getSessionStorage().getAccountUuid());
        Function1 function1 = UsageMapper.INSTANCE;

        Single mapped = single.map(entity -> mapUsage(function1, entity));

        final class UsageLoadedCallback extends Lambda implements Function1 {
            UsageLoadedCallback() {
                super(1);
            }

            public final void accept(BaseUsageVo baseUsageVo) {
                UsageListener listener = (UsageListener) UsageViewController.this.getViewState();
                Intrinsics.d(baseUsageVo);
                listener.onUsageLoaded(baseUsageVo);
            }

            @Override
            public Object invoke(Object obj) {
                accept((BaseUsageVo) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 callback = new UsageLoadedCallback();
        Consumer consumer = usage -> onUsageLoaded(callback, usage);
        // The view state is captured when loadUsage runs, and errors go to that object.
        EventTarget viewState = getViewState();
        Intrinsics.f(viewState, "getViewState(...)");
        Function1 errorHandler = new ErrorHandlerAdapter(viewState);

        // Success and error each go through a static helper that just invokes the wrapped
        // function.
        mapped.subscribe(consumer, error -> onUsageError(errorHandler, error));
    }

    private static final BaseUsageVo mapUsage(Function1 function1, Object p0) {
        Intrinsics.g(function1, "$tmp0");

        return (BaseUsageVo) function1.invoke(p0);
    }

    private static final void onUsageLoaded(Function1 function1, Object p0) {
        Intrinsics.g(function1, "$tmp0");

        function1.invoke(p0);
    }

    private static final void onUsageError(Function1 function1, Object p0) {
        Intrinsics.g(function1, "$tmp0");

        function1.invoke(p0);
    }
}
