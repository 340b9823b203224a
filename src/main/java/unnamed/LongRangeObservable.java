/*
 * Emits a run of consecutive longs to each observer synchronously, either by pushing or, when the
 * observer requests sync fusion, by letting it pull through poll. One int of state marks both
 * disposal and completion: zero means live, and one means disposed or drained. After onSubscribe
 * returns, run pushes the values unless fusion was granted.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;

public final class LongRangeObservable extends Observable {

    private final long start;

    private final long end;

    public LongRangeObservable(long s, long e) {
        this.start = s;
        this.end = e;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // The second constructor value acts as a count: the exclusive bound is start + end, so (5,
        // 3) emits 5, 6 and 7.
        LongRangeObservable.RangeSubscription subscription = new LongRangeObservable.RangeSubscription(observer, this.start, this.start + this.end);
        observer.onSubscribe(subscription);
        // run comes after onSubscribe, so the observer can dispose or request fusion before any
        // value is pushed.
        subscription.run();
    }

    static final class RangeSubscription extends BasicIntQueueDisposable {

        final Observer downstream;

        long index;

        final long end;

        boolean fused;

        RangeSubscription(Observer subscriber3, long start, long end) {
            this.downstream = subscriber3;
            this.index = start;
            this.end = end;
        }

        @Override
        public Long poll() {
            long current = this.index;
            if (current != this.end) {
                this.index = current + 1L;
                return current;
            }
            // Reaching the bound marks the state finished, so isDisposed reports true after the
            // last value is pulled.
            this.lazySet(1);
            return null;
        }

        @Override
        public void clear() {
            this.index = this.end;
            this.lazySet(1);
        }

        @Override
        public void dispose() {
            this.set(1);
        }

        @Override
        public boolean isDisposed() {
            return this.get() != 0;
        }

        @Override
        public boolean isEmpty() {
            return this.index == this.end;
        }

        @Override
        public int requestFusion(int mode) {
            // Only sync fusion (bit 1) is granted; once fused, run emits nothing and the consumer
            // drains values through poll.
            if ((mode & 1) != 0) {
                this.fused = true;
                return 1;
            } else {
                return 0;
            }
        }

        void run() {
            if (!this.fused) {
                Observer observer = this.downstream;
                long end = this.end;
                long i = this.index;
                // Disposal is checked before each value; this push loop never advances the index
                // field.
                while (i != end && this.get() == 0) {
                    observer.onNext(i++);
                }
                // onComplete is sent only when no dispose happened during emission.
                if (this.get() == 0) {
                    this.lazySet(1);
                    observer.onComplete();
                }
            }
        }
    }
}
