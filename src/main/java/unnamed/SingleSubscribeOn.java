/*
 * RxJava Single operator that subscribes to its source on a given Scheduler. subscribeActual hands
 * the downstream observer a SubscribeOnObserver and schedules that observer as a Runnable. Its run
 * method then subscribes the source on the scheduler's thread. Success and error pass straight
 * through on whatever thread the source emits.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleSubscribeOn extends Single {
	final SingleSource source;
	final Scheduler scheduler;

	public SingleSubscribeOn(SingleSource result, Scheduler scheduler) {
		this.source = result;
		this.scheduler = scheduler;
	}

	@Override
	protected void subscribeActual(SingleObserver observer) {
		final SubscribeOnObserver parent = new SubscribeOnObserver(observer, this.source);
		// onSubscribe comes before scheduling, so the downstream can already dispose; replace then
		// stores the scheduled task so that a later dispose cancels it.
		observer.onSubscribe(parent);
		Disposable f = this.scheduler.scheduleDirect(parent);
		parent.task.replace(f);
	}

	/**
	 * As an AtomicReference it holds the upstream Disposable, which onSubscribe sets once; dispose
	 * releases both that and the scheduled task.
	 */
	static final class SubscribeOnObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
		final SingleObserver downstream;
		final SingleSource source;
		final SequentialDisposable task;

		SubscribeOnObserver(SingleObserver actual, SingleSource source) {
			this.downstream = actual;
			this.source = source;
			this.task = new SequentialDisposable();
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
			this.task.dispose();
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable) this.get());
		}

		@Override
		public void onError(Throwable error) {
			this.downstream.onError(error);
		}

		@Override
		public void onSubscribe(Disposable f) {
			DisposableHelper.setOnce(this, f);
		}

		@Override
		public void onSuccess(Object value) {
			this.downstream.onSuccess(value);
		}

		@Override
		public void run() {
			this.source.subscribe(this);
		}
	}
}
