/*
 * Splits the main source into consecutive windows, each a UnicastSubject emitted downstream, and
 * opens a new window whenever the boundary source signals. WindowMainObserver pushes main items
 * and boundary markers through one queue that only one thread drains at a time, so windows see
 * items in arrival order. BoundaryObserver just forwards its signals to the parent. The first
 * window opens when the main source calls onSubscribe. windowCount keeps the main subscription
 * alive while any emitted window is still running, even after downstream disposes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.subjects.UnicastSubject;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.internal.queue.MpscLinkedQueue;

public final class WindowBoundaryObservable extends Observable2 {
    /**
     * Used only as each UnicastSubject's buffer capacity hint; it does not limit how many items a
     * window gets.
     */
    final int windowSize;
    final ObservableSource other;

    public WindowBoundaryObservable(ObservableSource source, ObservableSource other, int windowSize) {
        super(source);
        this.other = other;
        this.windowSize = windowSize;
    }

    @Override
    public void subscribeActual(Observer t) {
        WindowMainObserver parent = new WindowMainObserver(t, windowSize);
        // Downstream receives the parent as its Disposable before either upstream is subscribed.
        t.onSubscribe(parent);
        other.subscribe(parent.boundaryObserver);
        this.source.subscribe(parent);
    }

    static final class BoundaryObserver extends DisposableObserver {
        final WindowMainObserver parent;
        /**
         * Set on the first terminal signal. After that, errors go to RxJavaPlugins, and items and
         * completions are dropped.
         */
        boolean done;

        BoundaryObserver(WindowMainObserver parent) {
            this.parent = parent;
        }

        @Override
        public void onNext(Object t) {
            if (!done) {
                parent.boundaryNext();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                parent.boundaryError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            parent.boundaryComplete();
        }
    }

    static final class WindowMainObserver extends AtomicInteger implements Observer, Disposable, Runnable {
        /**
         * A marker queued for each boundary signal. drain compares it by identity, so no real item
         * can match it.
         */
        static final Object SENTINEL = new Object();
        final Observer downstream;
        final MpscLinkedQueue queue;
        final AtomicThrowable errors;
        final AtomicBoolean cancelled;
        final BoundaryObserver boundaryObserver;
        final AtomicReference mainDisposable;
        /**
         * Starts at 1 for the main subscription. Each opened window adds 1, while dispose and each
         * window's end subtract 1. At 0 the main upstream is disposed.
         */
        final AtomicInteger windowCount;
        final int windowSize;
        UnicastSubject window;
        volatile boolean done;

        WindowMainObserver(Observer downstream, int windowSize) {
            this.downstream = downstream;
            this.windowSize = windowSize;
            this.boundaryObserver = new BoundaryObserver(this);
            this.mainDisposable = new AtomicReference();
            this.windowCount = new AtomicInteger(1);
            this.queue = new MpscLinkedQueue();
            this.errors = new AtomicThrowable();
            this.cancelled = new AtomicBoolean();
        }

        public void onNext(Object t) {
            queue.offer(t);
            drain();
        }

        /**
         * The boundary is disposed so no new windows open. done is set only if the error could be
         * recorded.
         */
        public void onError(Throwable t) {
            boundaryObserver.dispose();
            if (errors.tryAddThrowable(t)) {
                done = true;
                drain();
            }
        }

        public void onComplete() {
            boundaryObserver.dispose();
            done = true;
            drain();
        }

        public void onSubscribe(Disposable d) {
            // Only the first Disposable is kept, and accepting it queues the marker that opens the
            // first window.
            if (DisposableHelper.setOnce(mainDisposable, d)) {
                boundaryNext();
            }
        }

        public void dispose() {
            // compareAndSet makes repeated calls count once, so downstream disposal lowers
            // windowCount by exactly 1.
            if (cancelled.compareAndSet(false, true)) {
                boundaryObserver.dispose();
                if (windowCount.decrementAndGet() == 0) {
                    DisposableHelper.dispose(mainDisposable);
                }
            }
        }

        public boolean isDisposed() {
            return cancelled.get();
        }

        /**
         * Each UnicastSubject gets this as its termination callback, so a window that ends or is
         * cancelled releases its count.
         */
        public void run() {
            if (windowCount.decrementAndGet() == 0) {
                DisposableHelper.dispose(mainDisposable);
            }
        }

        void boundaryNext() {
            queue.offer(SENTINEL);
            drain();
        }

        void boundaryError(Throwable ex) {
            // A boundary error or completion ends the main upstream at once; drain then delivers
            // the terminal signal.
            DisposableHelper.dispose(mainDisposable);
            if (errors.tryAddThrowable(ex)) {
                done = true;
                drain();
            }
        }

        void boundaryComplete() {
            DisposableHelper.dispose(mainDisposable);
            done = true;
            drain();
        }

        void drain() {
            // This object's integer value counts drain requests. Only the caller that moves it
            // from 0 runs the loop, and every other caller just adds to the count.
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            Observer a = downstream;
            MpscLinkedQueue q = queue;
            AtomicThrowable error = errors;

            for (;;) {

                // Downstream and all windows are gone, so queued items are dropped.
                if (windowCount.get() == 0) {
                    q.clear();
                    window = null;
                    return;
                }

                UnicastSubject w = window;

                boolean d = done;

                // An error wins over queued items: they are discarded, and the open window and
                // downstream both get the same error.
                if (d && error.get() != null) {
                    q.clear();

                    Throwable ex = error.terminate();

                    if (w != null) {
                        window = null;
                        w.onError(ex);
                    }
                    a.onError(ex);

                    return;
                }

                Object v = q.poll();
                boolean empty = v == null;

                // Completion waits for an empty queue, so items already queued still reach the
                // current window.
                if (d && empty) {
                    Throwable ex = error.terminate();
                    if (ex == null) {
                        if (w != null) {
                            window = null;
                            w.onComplete();
                        }
                        a.onComplete();
                    } else {
                        if (w != null) {
                            window = null;
                            w.onError(ex);
                        }
                        a.onError(ex);
                    }
                    return;
                }

                if (empty) {
                    // Example: if two requests arrive during a pass, the count goes from 1 to 3.
                    // The empty queue then subtracts 1, leaving 2, so the loop runs again;
                    // subtracting 2 reaches 0 and exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // A marker completes the current window before a new one is made, so windows
                    // never overlap.
                    if (v == SENTINEL) {
                        if (w != null) {
                            window = null;
                            w.onComplete();
                        }

                        if (!cancelled.get()) {

                            UnicastSubject ww = UnicastSubject.create(windowSize, this);
                            window = ww;

                            // The count is raised before the window is emitted, so a subscriber
                            // that cancels at once cannot drop windowCount to 0 early.
                            windowCount.getAndIncrement();

                            OnceSource ows = new OnceSource(ww);

                            a.onNext(ows);

                            // If tryClaim on the wrapper returns true after onNext, the new window
                            // is completed immediately.
                            if (ows.tryClaim()) {
                                ww.onComplete();
                            }

                        }
                    } else {
                        w.onNext(v);
                    }
                }
            }
        }
    }
}
