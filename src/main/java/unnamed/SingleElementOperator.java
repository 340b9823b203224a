/*
 * Flowable operator that emits at most one element. It requests the whole upstream and keeps the
 * single value. On completion it emits that value, or the default if none arrived. A second
 * element cancels upstream and signals IllegalArgumentException. With no element and a null
 * default, it signals NoSuchElementException when throwIfEmpty is set, and otherwise completes
 * empty. The done flag drops signals after a terminal event, and late errors go to RxJavaPlugins.
 */
package unnamed;

import org.reactivestreams.Subscription;
import java.util.NoSuchElementException;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

public final class SingleElementOperator extends AbstractFlowableWithUpstream {
    final Object defaultValue;
    final boolean throwIfEmpty;

    public SingleElementOperator(Flowable flowableSource, Object defaultValue, boolean throwIfEmpty) {
        super(flowableSource);
        this.defaultValue = defaultValue;
        this.throwIfEmpty = throwIfEmpty;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new SingleElementSubscriber(subscriber, this.defaultValue, this.throwIfEmpty));
    }

    static final class SingleElementSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {
        Subscription upstream;
        boolean done;
        final Object defaultValue;
        final boolean throwIfEmpty;

        SingleElementSubscriber(Subscriber subscriber, Object defaultValue, boolean throwIfEmpty) {
            super(subscriber);
            this.defaultValue = defaultValue;
            this.throwIfEmpty = throwIfEmpty;
        }

        @Override
        public void cancel() {
            // Cancels the pending emission and also stops upstream.
            super.cancel();
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            Object element = this.value;
            // The value is cleared before it is emitted, so the stored reference is not held after
            // completion.
            this.value = null;
            if (element == null) {
                // An empty upstream with a default of "x" emits "x".
                element = this.defaultValue;
            }
            if (element == null) {
                if (this.throwIfEmpty) {
                    this.downstream.onError(new NoSuchElementException());
                    return;
                } else {
                    this.downstream.onComplete();
                    return;
                }
            }
            complete(element);
        }

        @Override
        public void onError(Throwable error) {
            if (this.done) {
                RxJavaPlugins.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public void onNext(Object element) {
            if (this.done) {
                return;
            }
            // A non-null stored value means one element already arrived, so this second one ends
            // the stream with an error.
            if (this.value != null) {
                this.done = true;
                this.upstream.cancel();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = element;
        }

        @Override
        public void onSubscribe(Subscription flowSubscription) {
            // validate rejects a second subscription while one is already set.
            if (SubscriptionHelper.validate(this.upstream, flowSubscription)) {
                this.upstream = flowSubscription;
                this.downstream.onSubscribe(this);
                // Everything is requested because the whole sequence must be seen to detect a
                // second element.
                flowSubscription.request(Long.MAX_VALUE);
            }
        }
    }
}
