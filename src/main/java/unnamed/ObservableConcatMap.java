/*
 * Subscribes to the source returned by the mapper for each upstream value, one inner source at a
 * time and in upstream order. Upstream values wait in a queue; every signal calls drain, which
 * schedules the run loop on a worker created per subscription. The loop polls one value, maps it,
 * subscribes the shared inner observer and sets active; the inner's completion clears active and
 * drains again so the next value is taken. The ErrorMode picks the variant: IMMEDIATE ends
 * everything on the first error, the others gather errors in an AtomicThrowable and deliver them
 * at an inner boundary or at the end.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Maps each upstream value into a single {@link ObservableSource} and
 * concatenates them into one single sequence of items.
 *
 * @param <T> the source value type
 * @param <U> the output value type
 */
public final class ObservableConcatMap<T, U> extends Observable2<T, U> {
    final Function<? super T, ? extends ObservableSource<? extends U>> mapper;
    final int bufferSize;
    final ErrorMode errorMode;
    
    final Scheduler scheduler;

    public ObservableConcatMap(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends U>> mapper, 
            int bufferSize,
            ErrorMode errorMode, Scheduler scheduler) {
        super(source);
        this.mapper = mapper;
        this.errorMode = errorMode;
        // Floor of 8, so 2 becomes 8; it sizes the linked queue's chunks and does not cap how many
        // values may wait.
        this.bufferSize = Math.max(8, bufferSize);
        this.scheduler = scheduler;
    }
    
    @Override
    public void subscribeActual(Observer<? super U> observer) {
        // The upstream's onError may run on a different thread while an inner source emits, so the
        // serializing wrapper keeps the two from overlapping.
        if (errorMode == ErrorMode.IMMEDIATE) {
            SerializedObserver<U> serial = new SerializedObserver<U>(observer);
            source.subscribe(new ConcatMapImmediateObserver<T, U>(serial, mapper, bufferSize, scheduler.createWorker()));
        } else {
            // delayErrors is true only for END; BOUNDARY also lands here but ends with the error
            // once the current inner source has finished.
            source.subscribe(new ConcatMapObserver<T, U>(observer, mapper, bufferSize, errorMode == ErrorMode.END, scheduler.createWorker()));
        }
    }

    /**
     * The AtomicInteger value counts pending drain requests, and run is the drain loop executed on
     * the worker.
     */
    static final class ConcatMapObserver<T, R> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
        
        final Observer<? super R> downstream;
        final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
        final int bufferSize;
        final boolean delayErrors;
        final Scheduler.Worker worker;
        
        final AtomicThrowable errors;

        /**
         * One inner observer is reused for every inner source, which works because active keeps a
         * second one from being subscribed before the first terminates.
         */
        final ConcatMapInner<R> inner;
        
        /**
         * Either this class's own queue or the upstream itself when fusion succeeded.
         */
        SimpleQueue<T> queue;

        Disposable upstream;
        
        volatile boolean active;
        
        volatile boolean done;
        
        volatile boolean disposed;
        
        /**
         * Stays 0 unless fusion succeeds; with 0, onNext must offer the value to the queue itself.
         */
        int sourceMode;

        ConcatMapObserver(Observer<? super R> downstream, Function<? super T, ? extends ObservableSource<? extends R>> mapper, 
                int bufferSize, boolean delayErrors, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new ConcatMapInner<R>(downstream, this);
            this.worker = worker;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Try queue fusion with the upstream (mode 1 = synchronous, 2 = asynchronous)
                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueDisposable<T> qd = (QueueDisposable<T>) d;

                    // 3 asks for either fusion mode; the upstream answers with the mode it
                    // accepts, or 0 for none.
                    int m = qd.requestFusion(3);
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        // In synchronous mode poll returning null marks the end, so done is set
                        // now and no onNext or onComplete will arrive.
                        done = true;

                        downstream.onSubscribe(this);

                        // Nothing else would start the loop, so drain runs at once.
                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        // Asynchronous mode: the upstream fills its own queue and calls onNext
                        // only to trigger a drain.
                        return;
                    }
                }

                // Fusion failed or was unavailable, so values are buffered here, with one producer
                // and one consumer.
                queue = new SpscLinkedArrayQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }
        
        @Override
        public void onNext(T value) {
            if (sourceMode == 0) {
                queue.offer(value);
            }
            drain();
        }
        
        @Override
        public void onError(Throwable e) {
            // Returns false when the error holder is already terminated, in which case the error
            // goes to the global handler and nothing else happens.
            if (errors.tryAddThrowableOrReport(e)) {
                done = true;
                drain();
            }
        }
        
        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        void drain() {
            // Only the call that moves the count from 0 schedules run; later calls just raise the
            // count so the running loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }
            worker.schedule(this);
        }

        @Override
        public void run() {
            
            Observer<? super R> downstream = this.downstream;
            SimpleQueue<T> queue = this.queue;
            AtomicThrowable errors = this.errors;
            
            for (;;) {
                // While an inner source is active the pass skips polling and only decrements the
                // count; the inner's completion restarts the loop.
                if (!active) {
                    
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    
                    // Without delayErrors a stored error ends the sequence here, at the next inner
                    // boundary, dropping queued values.
                    if (!delayErrors) {
                        if (errors.get() != null) {
                            queue.clear();
                            disposed = true;
                            errors.tryTerminateConsumer(downstream);
                            worker.dispose();
                            return;
                        }
                    }

                    // done is read before polling: if it was true and poll then returns null, no
                    // value can still be on its way.
                    boolean d = done;

                    T v;

                    try {
                        v = queue.poll();
                    } catch (Throwable ex) {
                        // Poll failure ends the stream at once in every mode: upstream and worker
                        // are disposed and the gathered errors are delivered.
                        Exceptions.throwIfFatal(ex);
                        disposed = true;
                        upstream.dispose();
                        errors.tryAddThrowable(ex);
                        errors.tryTerminateConsumer(downstream);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (d && empty) {
                        disposed = true;
                        errors.tryTerminateConsumer(downstream);
                        worker.dispose();
                        return;
                    }

                    if (!empty) {
                        ObservableSource<? extends R> o;

                        try {
                            Object item = mapper.apply(v);
                            Objects.requireNonNull(item, "The mapper returned a null ObservableSource");
                            o = (ObservableSource<? extends R>)item;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            disposed = true;
                            upstream.dispose();
                            queue.clear();
                            errors.tryAddThrowable(ex);
                            errors.tryTerminateConsumer(downstream);
                            worker.dispose();
                            return;
                        }
                        

                        // Scalar shortcut: a source that is also a Supplier is read directly
                        // instead of subscribed; a null result means an empty source, and continue
                        // goes straight to the next queued value without leaving the loop.
                        if (o instanceof Supplier) {
                            @SuppressWarnings("unchecked")
                            Supplier<R> supplier = (Supplier<R>) o;

                            R vr;

                            try {
                                vr = supplier.get();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                // The error is only recorded; without delayErrors the next pass
                                // ends the stream with it, while with END it waits for the end.
                                errors.tryAddThrowable(ex);
                                continue;
                            }
                            
                            if (vr != null) {
                                if (!disposed) {
                                    downstream.onNext(vr);
                                }
                            }
                            continue;
                        } else {
                            // active is set before subscribing because the inner may complete
                            // during subscribe, which clears it and raises the count so this loop
                            // takes another pass.
                            active = true;
                            o.subscribe(inner);
                        }
                    }
                }
                // Each pass consumes one drain request; the loop exits only when none arrived
                // meanwhile, e.g. a count of 2 here means one more pass.
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            // Stops upstream, the current inner source and the worker; an error gathered but not
            // yet delivered is passed to the global handler.
            disposed = true;
            upstream.dispose();
            inner.dispose2();
            worker.dispose();
            errors.tryTerminateAndReport();
        }
        
        @Override
        public boolean isDisposed() {
            return disposed;
        }
        
        /**
         * Holds the Disposable of the current inner source; replace swaps in each new one without
         * disposing the finished previous one.
         */
        static final class ConcatMapInner<R> extends AtomicReference<Disposable> implements Observer<R> {
            final Observer<? super R> downstream;
            final ConcatMapObserver<?, R> parent;

            ConcatMapInner(Observer<? super R> actual, ConcatMapObserver<?, R> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.replace(this, d);
            }
            
            @Override
            public void onNext(R value) {
                // Inner values go straight downstream; only one inner runs at a time, so output
                // order follows upstream order.
                downstream.onNext(value);
            }
            
            @Override
            public void onError(Throwable e) {
                ConcatMapObserver<?, ?> p = parent;

                if (p.errors.tryAddThrowableOrReport(e)) {
                    if (!p.delayErrors) {
                        // Without delayErrors the upstream is cancelled so no further values
                        // arrive, and the drain below then ends with the error. With END the
                        // upstream keeps running and the next queued value is mapped.
                        p.upstream.dispose();
                    }
                    p.active = false;
                    p.drain();
                }
            }
            
            @Override
            public void onComplete() {
                ConcatMapObserver<?, ?> p = parent;
                p.active = false;
                p.drain();
            }

            void dispose2() {
                DisposableHelper.dispose(this);
            }
        }
    }
    
    /**
     * No error holder: any error from upstream, the mapper, the queue or an inner source is sent
     * downstream at once after disposing everything.
     */
    static final class ConcatMapImmediateObserver<T, U> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
        final Observer<? super U> downstream;
        final Function<? super T, ? extends ObservableSource<? extends U>> mapper;
        final int bufferSize;
        
        final Scheduler.Worker worker;
        
        final ConcatMapImmediateInner<U> inner;
        
        SimpleQueue<T> queue;

        Disposable upstream;
        
        volatile boolean active;
        
        volatile boolean done;
        volatile boolean disposed;
        
        int sourceMode;

        ConcatMapImmediateObserver(Observer<? super U> downstream, Function<? super T, ? extends ObservableSource<? extends U>> mapper, int bufferSize,
                Scheduler.Worker worker) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.inner = new ConcatMapImmediateInner<U>(downstream, this);
            this.worker = worker;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Try queue fusion with the upstream (mode 1 = synchronous, 2 = asynchronous)
                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueDisposable<T> qd = (QueueDisposable<T>) d;

                    int m = qd.requestFusion(3);
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        done = true;

                        downstream.onSubscribe(this);

                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                queue = new SpscLinkedArrayQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }
        
        @Override
        public void onNext(T value) {
            // done guards against signals after termination; a second error goes to the global
            // handler instead.
            if (done) {
                return;
            }
            
            if (sourceMode == 0) {
                queue.offer(value);
            }
            drain();
        }
        
        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            
            done = true;
            // Disposing first stops the inner source and the worker before the error is delivered.
            dispose();
            downstream.onError(e);
        }
        
        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            worker.schedule(this);
        }

        @Override
        public void run() {
            for (;;) {
                
                // disposed is checked first on every pass, even while an inner is active, so a
                // disposal clears the queue without waiting for the inner.
                if (disposed) {
                    queue.clear();
                    return;
                }
                if (!active) {
                    
                    boolean d = done;
                    
                    T v;
                    
                    try {
                        v = queue.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        dispose();
                        queue.clear();
                        
                        downstream.onError(ex);
                        worker.dispose();
                        
                        return;
                    }
                    
                    boolean empty = v == null;
                    
                    if (d && empty) {
                        disposed = true;

                        downstream.onComplete();
                        worker.dispose();
                        return;
                    }
                    
                    if (!empty) {
                        ObservableSource<? extends U> o;
                        
                        try {
                            Object item = mapper.apply(v);
                            Objects.requireNonNull(item, "The mapper returned a null ObservableSource");
                            o = (ObservableSource<? extends U>)item;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            dispose();
                            queue.clear();

                            downstream.onError(ex);
                            worker.dispose();
                            
                            return;
                        }
                        

                        // Unlike the delayed variant there is no Supplier shortcut: every mapped
                        // source is subscribed.
                        active = true;
                        o.subscribe(inner);
                    }
                }
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            inner.dispose3();
            upstream.dispose();
            worker.dispose();
            // The queue is cleared here only if no run was in progress; otherwise the running loop
            // sees disposed and clears it. The raised count also stops later drain calls from
            // scheduling.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
        
        @Override
        public boolean isDisposed() {
            return disposed;
        }
        
        void innerComplete() {
            active = false;
            drain();
        }
        
        static final class ConcatMapImmediateInner<U> extends AtomicReference<Disposable> implements Observer<U> {
            final Observer<? super U> downstream;
            final ConcatMapImmediateObserver<?, ?> parent;

            ConcatMapImmediateInner(Observer<? super U> actual, ConcatMapImmediateObserver<?, ?> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.replace(this, d);
            }
            
            @Override
            public void onNext(U value) {
                downstream.onNext(value);
            }
            
            @Override
            public void onError(Throwable e) {
                // The parent's dispose also cancels this inner, and the serializing wrapper orders
                // this error against upstream signals.
                parent.dispose();
                downstream.onError(e);
            }
            
            @Override
            public void onComplete() {
                parent.innerComplete();
            }

            void dispose3() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
