/*
 * Presenter that subscribes to a status stream from a lazily resolved TaskStatusTracker and relays
 * it to its view. onStart subscribes: each status goes to the view's onOperationStatus and any
 * error goes to its showError, both through the view cast to OperationStatusListener. onDestroy
 * disposes the stored subscription. submitStatus hands a status back to the tracker's markPaused.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.FileOperationStatusVo;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.Lazy;

public final class FileOperationFragment extends BaseKoinPresenter {
    /**
     * The tracker comes from ViewModelResolver with no qualifier and no parameters, and is
     * resolved on the first getViewModel call.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ViewModelResolver(this, null, null));

    private Disposable statusSubscription;

    private final TaskStatusTracker getViewModel() {
        return (TaskStatusTracker) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Observable statuses = getViewModel().observeStatus();
        final class observeStatus extends Lambda implements Function1 {
            observeStatus() {
                super(1);
            }

            public final void invoke(FileOperationStatusVo temp) {
                // The view is fetched at each emission rather than captured at subscribe time, and
                // the cast fails if it does not implement OperationStatusListener.
                OperationStatusListener temp2 = (OperationStatusListener) FileOperationFragment.this.getView();
                Intrinsics.checkNotNull(temp);
                temp2.onOperationStatus(temp);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((FileOperationStatusVo) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 temp = new observeStatus();
        // The Rx Consumer wraps the Kotlin function; forwardNext only checks that the function is
        // non-null and then invokes it, and forwardError does the same for errors.
        Consumer consumer = o -> forwardNext(temp, o);
        final class observeStatus2 extends Lambda implements Function1 {
            observeStatus2() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable temp) {
                BaseListener listener = (OperationStatusListener) FileOperationFragment.this.getView();
                Intrinsics.checkNotNull(temp);
                listener.showError(temp);
            }
        }

        Function1 temp2 = new observeStatus2();
        // The returned Disposable is kept so that onDestroy can end the subscription.
        statusSubscription = statuses.subscribe(consumer, temp3 -> forwardError(temp2, temp3));
    }

    @Override
    public void onDestroy() {
        // onStart runs once per presenter, so the subscription is released with the presenter.
        if (statusSubscription != null) {
            statusSubscription.dispose();
        }
        super.onDestroy();
    }

    private static final void forwardNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void forwardError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public final void submitStatus(FileOperationStatusVo statusVo) {
        Intrinsics.checkNotNullParameter(statusVo, "statusVo");
        getViewModel().markPaused(statusVo);
    }

}
