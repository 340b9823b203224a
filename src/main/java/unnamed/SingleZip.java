/*
 * Compares two observable sources item by item and emits one Boolean. The result is true when both
 * end with the same number of items and the zipper accepts every pair, and false at the first
 * rejected pair or length mismatch. An error from either side ends the result with onError.
 * ZipCoordinator buffers each side in a queue filled by a ZipInnerObserver and runs one drain loop
 * at a time. getPayload offers the same comparison as an Observable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSequenceEqual;
import io.reactivex.rxjava3.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

public final class SingleZip extends Single implements PayloadProvider {
    final ObservableSource first;
    final ObservableSource second;
    final BiPredicate zipper;
    final int bufferSize;

    public SingleZip(ObservableSource first, ObservableSource second, BiPredicate zipper, int bufferSize) {
        this.first = first;
        this.second = second;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        ZipCoordinator parent = new ZipCoordinator(observer, this.bufferSize, this.first, this.second, this.zipper);
        // The downstream gets the coordinator before either source is subscribed, so it can
        // dispose before any item arrives.
        observer.onSubscribe(parent);
        parent.subscribeSources();
    }

    @Override
    public Observable getPayload() {
        return RxJavaPlugins.onAssembly(new ObservableSequenceEqual(this.first, this.second, this.zipper, this.bufferSize));
    }

    /**
     * Its integer value counts pending drain requests. Whichever caller raises it from 0 runs the
     * loop, and later callers only leave work for that loop.
     */
    static final class ZipCoordinator extends AtomicInteger implements Disposable {
        final ObservableSource firstSource;
        final ObservableSource secondSource;
        final BiPredicate zipper;
        final ZipInnerObserver[] subscribers;
        final SingleObserver downstream;
        final ArrayCompositeDisposable resources;
        /**
         * These hold the current head item from each side across loop passes while the other side
         * has nothing yet to pair with it.
         */
        Object value1;
        Object value2;
        volatile boolean cancelled;

        ZipCoordinator(SingleObserver observer, int bufferSize, ObservableSource firstSource, ObservableSource secondSource, BiPredicate zipper) {
            this.downstream = observer;
            this.firstSource = firstSource;
            this.secondSource = secondSource;
            this.zipper = zipper;
            ZipInnerObserver[] zipInnerObservers = new ZipInnerObserver[2];
            zipInnerObservers[0] = new ZipInnerObserver(this, 0, bufferSize);
            zipInnerObservers[1] = new ZipInnerObserver(this, 1, bufferSize);
            this.subscribers = zipInnerObservers;
            this.resources = new ArrayCompositeDisposable(2);
        }

        boolean addResource(Disposable d, int index) {
            return this.resources.setResource(index, d);
        }

        void subscribeSources() {
            ZipInnerObserver[] a = this.subscribers;
            this.firstSource.subscribe(a[0]);
            this.secondSource.subscribe(a[1]);
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.resources.dispose();
                // The queues are cleared here only when no drain is running. Otherwise the running
                // loop sees cancelled and clears them on exit.
                if (this.getAndIncrement() == 0) {
                    ZipInnerObserver[] a = this.subscribers;
                    a[0].queue.clear();
                    a[1].queue.clear();
                }
            }

        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        void drain() {
            if (this.getAndIncrement() == 0) {
                ZipInnerObserver[] s = this.subscribers;
                ZipInnerObserver observer1 = s[0];
                SpscLinkedArrayQueue q1 = observer1.queue;
                ZipInnerObserver observer2 = s[1];
                SpscLinkedArrayQueue q2 = observer2.queue;
                // missed holds the drain requests this pass has absorbed, and subtracting it later
                // shows whether new requests arrived in the meantime.
                int missed = 1;

                while(!this.cancelled) {
                    boolean d1 = observer1.done;
                    if (d1) {
                        // Errors are checked before values, so a failing source ends the result
                        // with onError even if buffered items remain.
                        Throwable e = observer1.error;
                        if (e != null) {
                            this.cancelAndClear(q1, q2);
                            this.downstream.onError(e);
                            return;
                        }
                    }

                    boolean d2 = observer2.done;
                    if (d2) {
                        Throwable e2 = observer2.error;
                        if (e2 != null) {
                            this.cancelAndClear(q1, q2);
                            this.downstream.onError(e2);
                            return;
                        }
                    }

                    Object v1 = this.value1;
                    boolean e1 = false;
                    if (v1 == null) {
                        this.value1 = v1 = q1.poll();
                        e1 = v1 == null;
                    }

                    boolean e2 = false;
                    Object v2 = this.value2;
                    if (v2 == null) {
                        this.value2 = v2 = q2.poll();
                        e2 = v2 == null;
                    }

                    // Both sources have finished and neither side has anything left, so every pair
                    // matched. For example, [1, 2] against [1, 2] gives true.
                    if (d1 && d2 && e1 && e2) {
                        this.downstream.onSuccess(true);
                        return;
                    }

                    // Both sources have finished but only one side is empty. For example, [1, 2]
                    // against [1] leaves 2 unmatched and gives false.
                    if (d1 && d2 && e1 != e2) {
                        this.cancelAndClear(q1, q2);
                        this.downstream.onSuccess(false);
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean b;
                        try {
                            // A zipper exception is checked with throwIfFatal and then ends the
                            // comparison with onError, so it does not escape the drain.
                            b = this.zipper.test(v1, v2);
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            this.cancelAndClear(q1, q2);
                            this.downstream.onError(ex);
                            return;
                        }

                        if (!b) {
                            this.cancelAndClear(q1, q2);
                            this.downstream.onSuccess(false);
                            return;
                        }

                        // Clearing both held values after a match makes the next pass poll fresh
                        // items.
                        this.value1 = null;
                        this.value2 = null;
                    }

                    if (e1 || e2) {
                        // The loop exits only if no new drain request arrived during this pass.
                        // Otherwise it loops again to pick up new items or termination.
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    }
                }

                // Reached only after cancellation, and drops buffered items that will no longer be
                // compared.
                q1.clear();
                q2.clear();
            }

        }

        /**
         * Marks the coordinator cancelled so that later drain calls stop at the loop test, and
         * empties both buffers.
         */
        void cancelAndClear(SpscLinkedArrayQueue q1, SpscLinkedArrayQueue q2) {
            this.cancelled = true;
            q1.clear();
            q2.clear();
        }
    }

    static final class ZipInnerObserver implements Observer {
        final ZipCoordinator parent;
        final int index;
        final SpscLinkedArrayQueue queue;
        volatile boolean done;
        Throwable error;

        ZipInnerObserver(ZipCoordinator parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The index selects this side's slot in the coordinator's ArrayCompositeDisposable,
            // which disposes the incoming Disposable if the coordinator is already disposed.
            this.parent.addResource(d, this.index);
        }

        @Override
        public void onNext(Object t) {
            this.queue.offer(t);
            this.parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            // The error is stored before the volatile done flag, so the drain loop sees the error
            // once it sees done.
            this.error = e;
            this.done = true;
            this.parent.drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            this.parent.drain();
        }
    }
}
