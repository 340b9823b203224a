/*
 * Disposable around a Future whose state lives in the atomic reference: null before a future
 * arrives, the future itself while active, or one of two shared sentinel tasks for finished and
 * disposed. setFuture and dispose race through compareAndSet. A future that arrives after disposal
 * is cancelled, and one that arrives after finish is ignored.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

abstract class FutureDisposable extends AtomicReference< Future< ? > > implements Disposable {

	/**
	 * The sentinels are compared by identity only and are never run.
	 */
	protected static final FutureTask FINISHED = new FutureTask( Functions.EMPTY_RUNNABLE, null );
	protected static final FutureTask DISPOSED = new FutureTask( Functions.EMPTY_RUNNABLE, null );

	protected final Runnable runnable;
	protected final boolean interruptOnCancel;
	protected Thread runner;

	FutureDisposable( Runnable runnable, boolean interruptOnCancel ) {
		this.runnable = runnable;
		this.interruptOnCancel = interruptOnCancel;
	}

	/**
	 * A task disposing itself from its own runner thread is cancelled without an interrupt; other
	 * threads interrupt only when interruptOnCancel is true.
	 */
	private void cancelFuture( Future< ? > future ) {
		if ( runner == Thread.currentThread() ) {
			future.cancel( false );
		} else {
			future.cancel( interruptOnCancel );
		}
	}

	public final void setFuture( Future< ? > future ) {
		Future< ? > old;
		// Retries until the swap succeeds or a terminal sentinel is seen.
		do {
			old = get();
			if ( old == FINISHED ) {
				return;
			}
			if ( old == DISPOSED ) {
				cancelFuture( future );
				return;
			}
		} while ( !compareAndSet( old, future ) );
	}

	@Override
	public final void dispose() {
		Future< ? > current = get();
		if ( current != FINISHED ) {
			// Only the thread whose swap to DISPOSED succeeds cancels, so the future is cancelled
			// once; when the value was null, a later setFuture sees DISPOSED and cancels on
			// arrival.
			if ( current != DISPOSED && compareAndSet( current, DISPOSED ) && current != null ) {
				cancelFuture( current );
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		Future< ? > f = get();
		return f == FINISHED || f == DISPOSED;
	}

	@Override
	public String toString() {

		Future< ? > f = get();

		String label = f == FINISHED ? "Finished" : ( f == DISPOSED ? "Disposed" : ( runner != null ? ( "Running on " + runner ) : "Waiting" ) );

		return getClass().getSimpleName() + "[" + label + "]";
	}
}
