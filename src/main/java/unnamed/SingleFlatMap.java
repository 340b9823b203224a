/*
 * Single that maps the source's success value to another SingleSource and relays that inner
 * result. FlatMapObserver subscribes to the source and calls the mapper on success. It then
 * subscribes an InnerObserver, which passes the inner outcome straight downstream. Errors from the
 * source, the mapper or the inner single all end at downstream.onError.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class SingleFlatMap<T, R> extends Single<R> {

	final Function<? super T, ? extends SingleSource<? extends R>> mapper;
	final SingleSource<? extends T> source;

	public SingleFlatMap(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
		this.mapper = mapper;
		this.source = source;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super R> so) {
		source.subscribe(new FlatMapObserver<T, R>(so, mapper));
	}

	/**
	 * The observer's own reference first holds the source's disposable and later the inner one, so
	 * a single dispose cancels whichever stage is running.
	 */
	static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
		final SingleObserver<? super R> downstream;
		final Function<? super T, ? extends SingleSource<? extends R>> mapper;

		FlatMapObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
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
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSubscribe(Disposable d) {
			// Only the first disposable is accepted, and downstream receives this observer as its
			// disposable.
			if (DisposableHelper.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			SingleSource<? extends R> ss;

			try {
				// A mapper that throws or returns null sends an error downstream; throwIfFatal
				// rethrows errors it deems fatal instead.
				ss = Objects.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
			} catch (final Throwable ex) {
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}

			// The inner single is not subscribed if downstream disposed while the mapper ran.
			if (!isDisposed()) {
				ss.subscribe(new InnerObserver<R>(this, downstream));
			}
		}

		static final class InnerObserver<R> implements SingleObserver<R> {
			final AtomicReference<Disposable> parent;
			final SingleObserver<? super R> downstream;

			InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
				this.parent = parent;
				this.downstream = downstream;
			}

			@Override
			public void onError(Throwable e) {
				downstream.onError(e);
			}

			@Override
			public void onSubscribe(Disposable d) {
				// The inner disposable replaces the finished source's one without disposing it; if
				// the parent is already disposed, the new one is disposed.
				DisposableHelper.replace(parent, d);
			}

			@Override
			public void onSuccess(R value) {
				downstream.onSuccess(value);
			}

		}
	}

}
