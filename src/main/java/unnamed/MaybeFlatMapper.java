/*
 * Turns a MaybeSource into a Completable. On success the value is mapped to a CompletableSource,
 * and that source's outcome becomes the result; an empty Maybe completes at once, and errors pass
 * straight through. One MapperSubscriber observes first the Maybe and then the inner source,
 * holding whichever Disposable is current.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeFlatMapper<T, R> extends Completable {
    final MaybeSource<T> source;
    final Function mapper;

    public MaybeFlatMapper(MaybeSource<T> source, Function<? super T, ? extends CompletableSource> function) {
        this.source = source;
        this.mapper = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        MapperSubscriber parent = new MapperSubscriber(observer, this.mapper);
        // Downstream gets the disposable before the source is subscribed, so it can cancel during
        // subscription.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }


    static final class MapperSubscriber
            extends AtomicReference<Disposable>
            implements MaybeObserver, CompletableObserver, Disposable {
        final CompletableObserver downstream;
        final Function mapper;

        MapperSubscriber(CompletableObserver downstream, Function<?, ?> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // Serves both the empty Maybe and the completion of the inner source.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps in the inner source's disposable without disposing the Maybe's, which
            // has already signalled; dispose later reaches whichever one is current.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public void onSuccess(Object obj) {
            CompletableSource completableSource;
            try {
                // A throwing mapper or a null result ends the stream with onError instead of
                // subscribing.
                completableSource = (CompletableSource) this.mapper.apply(obj);
                Objects.requireNonNull(completableSource, "The mapper returned a null CompletableSource");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                onError(th);
                return;
            }
            // Skips subscribing the inner source if downstream disposed while the mapper ran.
            if (!isDisposed()) {
                completableSource.subscribe(this);
            }
        }
    }

}
