/*
 * Wraps a Completable so the given view state shows loading while it runs. Loading turns on when
 * the upstream signals a subscription and turns off once the Completable completes, fails or is
 * disposed. It is applied through compose, and the stream's own signals pass through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

public final class ViewStateSubscribeAction implements CompletableTransformer {

    private final BaseListener viewState;

    public ViewStateSubscribeAction(BaseListener viewState) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        this.viewState = viewState;
    }

    /**
     * Accessor that lets the local ShowLoading class read the private viewState.
     */
    public static final BaseListener access$getViewState(ViewStateSubscribeAction action) {
        return action.viewState;
    }

    private static final void apply$lambda$0(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(o);
    }

    private static final void apply$lambda$1(ViewStateSubscribeAction this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.viewState.setLoading(false);
    }

    @Override
    public Completable apply(Completable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        final class ShowLoading extends Lambda implements Function1 {
            ShowLoading() {
                super(1);
            }

            public final void invoke(Disposable disposable) {
                // Runs for each subscription when the upstream signals it; the Disposable itself
                // is unused.
                ViewStateSubscribeAction.access$getViewState(ViewStateSubscribeAction.this).setLoading(true);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Disposable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 function = new ShowLoading();
        ViewStateSubscribeAction action = this;
        // doFinally runs once per subscription after completion, error or disposal, so loading is
        // turned off even when the subscriber cancels early.
        Completable doFinally = upstream.doOnSubscribe(o -> apply$lambda$0(function, o))
                .doFinally(() -> apply$lambda$1(action));
        Intrinsics.checkNotNullExpressionValue(doFinally, "doFinally(...)");
        return doFinally;
    }
}
