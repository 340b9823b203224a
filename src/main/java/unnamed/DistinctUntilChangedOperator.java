/*
 * RxJava operator that drops an item when its key, from keySelector, is judged equal by comparer
 * to the key of the item just before it. The first item always passes. In normal mode onNext
 * filters as items are pushed. In fused mode onNext forwards raw items and the filtering happens
 * in poll, which skips equal items. Example with keys 1, 1, 2, 2, 1: the first, third and fifth
 * items are emitted.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiPredicate;

public final class DistinctUntilChangedOperator extends AbstractObservableWithUpstream {
    final Function keySelector;
    final BiPredicate comparer;

    public DistinctUntilChangedOperator(ObservableSource source,
                                        Function keySelector,
                                        BiPredicate comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(Observer downstream) {
        super.source.subscribe(
                new DistinctUntilChangedSubscriber(downstream,
                        keySelector,
                        comparer));
    }

    static final class DistinctUntilChangedSubscriber extends BasicFuseableObserver {
        final Function keySelector;
        final BiPredicate comparer;

        /**
         * Key of the latest item seen, whether or not it was emitted; hasKey marks that one has
         * been stored, so a null key still counts.
         */
        Object lastKey;
        boolean hasKey;

        DistinctUntilChangedSubscriber(Observer actual, Function keySelector, BiPredicate comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(Object t) {
            if (!super.done) {
                // A nonzero sourceMode means a fused queue is active, and the value is passed on
                // so the downstream pulls and filters it through poll.
                if (super.sourceMode != 0) {
                    this.downstream.onNext(t);
                } else {
                    boolean distinct;
                    try {
                        Object key = this.keySelector.apply(t);
                        if (this.hasKey) {
                            distinct = !this.comparer.test(this.lastKey, key);
                            // The key is replaced even when the item is dropped, so each item is
                            // compared with its direct predecessor, not with the last emitted
                            // item.
                            this.lastKey = key;
                        } else {
                            this.hasKey = true;
                            this.lastKey = key;
                            distinct = true;
                        }
                    } catch (Throwable ex) {
                        // A throwing key selector or comparer ends the stream through fail and
                        // stops this item.
                        this.fail(ex);
                        return;
                    }

                    if (distinct) {
                        this.downstream.onNext(t);
                    }
                }
            }

        }

        @Override
        public Object poll() {
            while (true) {
                // A null from the upstream queue means nothing is ready now, and that null is
                // returned as the same signal.
                Object v = this.qd.poll();
                if (v == null) {
                    return null;
                }

                // Exceptions here are not caught; they go to whoever called poll.
                Object key = this.keySelector.apply(v);
                if (!this.hasKey) {
                    this.hasKey = true;
                    this.lastKey = key;
                    return v;
                }

                if (!this.comparer.test(this.lastKey, key)) {
                    this.lastKey = key;
                    return v;
                }

                // Equal key: the item is skipped and the loop pulls the next one until a distinct
                // item appears or the queue is empty.
                this.lastKey = key;
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is granted only in a form that keeps keySelector and comparer from running on
            // a thread boundary.
            return this.transitiveBoundaryFusion(mode);
        }
    }
}
