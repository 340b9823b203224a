/*
 * Converts a Maybe into a Single<Boolean> that answers whether the source was empty. The inner
 * observer is handed downstream as the Disposable. It also marks itself disposed on every terminal
 * event, so isDisposed reads true after completion. For example, Maybe.empty() yields true,
 * Maybe.just(5) yields false, and an error passes through unchanged.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Emits Boolean.TRUE through a Single if the upstream completes without a value,
 * or Boolean.FALSE if it succeeds with a value.
 */
public final class ToBooleanSingle extends Single<Boolean> {

  final MaybeSource source;

  public ToBooleanSingle(MaybeSource source) {
    this.source = source;
  }

  @Override
  protected void subscribeActual(final SingleObserver t) {
    // Subscribes the source once for each downstream subscriber, each time with a new
    // BooleanObserver.
    source.subscribe(new BooleanObserver(t));
  }

  static final class BooleanObserver implements MaybeObserver, Disposable {
    final SingleObserver downstream;

    /**
     * Null until onSubscribe, so calling dispose or isDisposed before then throws
     * NullPointerException.
     */
    Disposable upstream;

    BooleanObserver(SingleObserver actual) {
      this.downstream = actual;
    }

    @Override
    public void dispose() {
      upstream.dispose();
      // Replaces the reference so that isDisposed reports true afterwards and the upstream is not
      // held.
      upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // validate accepts only the first Disposable. A second one is disposed and reported to
      // RxJavaPlugins instead of replacing the first.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;

        // Passes this observer rather than d, so downstream disposal goes through dispose above.
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onError(Throwable e) {
      upstream = DisposableHelper.DISPOSED;
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      upstream = DisposableHelper.DISPOSED;
      // An empty source maps to TRUE.
      downstream.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onSuccess(Object value) {
      upstream = DisposableHelper.DISPOSED;
      // The value itself is discarded, and any success maps to FALSE.
      downstream.onSuccess(Boolean.FALSE);
    }
  }
}
