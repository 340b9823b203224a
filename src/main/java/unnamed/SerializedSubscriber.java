/*
 * The thread that turns emitting on under the lock delivers its own event and then drains whatever
 * others queued meanwhile; every other thread only appends. The first onComplete or onError sets
 * done, after which values are dropped and further errors go to RxJavaPlugins. Subscribers are
 * handed straight to the wrapped subject.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

// Serializes the calls to the wrapped subject; events arriving while another one
// is being emitted are queued and replayed afterwards.
final class SerializedSubscriber
extends SubjectBase
implements AppendOnlyLinkedArrayList.NonThrowingPredicate {
    final SubjectBase downstream;
    boolean emitting;
    /**
     * Created with capacity 4 on first need and only read or replaced under the lock. It is null
     * whenever emitting is false.
     */
    AppendOnlyLinkedArrayList queue;
    /**
     * Volatile, so each method can drop post-terminal events without locking; the check is
     * repeated inside the lock.
     */
    volatile boolean done;

    SerializedSubscriber(SubjectBase actual) {
        this.downstream = actual;
    }

    /**
     * Takes the whole queue under the lock and replays it outside. It loops until a locked check
     * finds nothing, and clears emitting in that same step, so no event queued during a replay is
     * left behind.
     */
    void drainQueue() {
        do {
            AppendOnlyLinkedArrayList pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.forEachWhile(this);
        } while (true);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                AppendOnlyLinkedArrayList pending = this.queue;
                if (pending == null) {
                    pending = this.queue = new AppendOnlyLinkedArrayList(4);
                }
                pending.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        // No drain follows: with emitting false the queue was already empty, and done stops
        // anything new from being queued.
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        boolean reportOnly;
        synchronized (this) {
            reportOnly = true;
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList pending = this.queue;
                    if (pending == null) {
                        pending = this.queue = new AppendOnlyLinkedArrayList(4);
                    }
                    // The error is placed in the first slot, so the replay meets it first and
                    // stops; values queued behind it are never delivered.
                    pending.setFirst(NotificationLite.error(throwable));
                    return;
                }
                this.emitting = true;
                reportOnly = false;
            }
        }
        // A second terminal error cannot reach the subject, so it goes to the global handler
        // instead.
        if (reportOnly) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        this.downstream.onError(throwable);
    }

    @Override
    public void onNext(Object object) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList pending = this.queue;
                if (pending == null) {
                    pending = this.queue = new AppendOnlyLinkedArrayList(4);
                }
                pending.add(NotificationLite.next(object));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(object);
        this.drainQueue();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        boolean bl;
        // The labelled blocks set bl when done was already true, whether seen before or inside the
        // lock. That disposable is disposed at once instead of being forwarded.
        block5: {
            block4: {
                bl = false;
                if (this.done) break block4;
                synchronized (this) {
                    if (!this.done) {
                        if (this.emitting) {
                            AppendOnlyLinkedArrayList pending = this.queue;
                            if (pending == null) {
                                pending = this.queue = new AppendOnlyLinkedArrayList(4);
                            }
                            pending.add(NotificationLite.disposable(disposable));
                            return;
                        }
                        this.emitting = true;
                        break block5;
                    }
                }
            }
            bl = true;
        }
        if (bl) {
            disposable.dispose();
            return;
        }
        this.downstream.onSubscribe(disposable);
        this.drainQueue();
    }

    @Override
    protected void subscribeActual(Observer observer2) {
        this.downstream.subscribe(observer2);
    }

    /**
     * acceptFull delivers one queued notification and returns true for completion or error, which
     * stops forEachWhile there.
     */
    @Override
    public boolean test(Object object) {
        return NotificationLite.acceptFull(object, this.downstream);
    }
}
