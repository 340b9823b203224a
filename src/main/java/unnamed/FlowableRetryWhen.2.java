/*
 * Retries a Flowable under the control of a handler. The handler receives a serialized unicast
 * processor and returns a Publisher, which WhenReceiver subscribes to; the receiver also holds the
 * source. Source errors go to again on the retry subscriber, while source completion cancels the
 * receiver and completes the downstream. The wiring order in subscribeActual matters: the receiver
 * must know its subscriber before the downstream gets its subscription and before the Publisher is
 * subscribed.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.UnicastProcessor;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableRetryWhen extends AbstractFlowableWithUpstream {
    final Function handler;

    public FlowableRetryWhen(Flowable source, Function function) {
        super(source);
        this.handler = function;
    }

    @Override
    public void subscribeActual(Subscriber actual) {
        SerializedSubscriber parallelFlowable = new SerializedSubscriber(actual);
        // Capacity hint of 8. toSerialized serializes calls that reach the processor from
        // different threads.
        FlowableProcessor processor = UnicastProcessor.create(8).toSerialized();
        Publisher when;
        try {
            Object apply = this.handler.apply(processor);
            Objects.requireNonNull(apply, "handler returned a null Publisher");
            when = (Publisher) apply;
        } catch (Throwable throwable) {
            // If the handler throws or returns null, nothing is subscribed to the source. The
            // downstream instead receives an empty subscription followed by the error; fatal
            // errors are rethrown.
            Exceptions.throwIfFatal(throwable);
            EmptySubscription.error(throwable, actual);
            return;
        }
        WhenReceiver whenReceiver = new WhenReceiver(this.source);
        RetryWhenSubscriber retryWhenSubscriber = new RetryWhenSubscriber(parallelFlowable, processor, whenReceiver);
        // Must be set before the Publisher is subscribed, because the receiver forwards to this
        // subscriber.
        whenReceiver.subscriber = retryWhenSubscriber;
        actual.onSubscribe(retryWhenSubscriber);
        when.subscribe(whenReceiver);
        // Signals the receiver once, so the source is subscribed for the first time.
        whenReceiver.onNext(0);
    }

    static final class RetryWhenSubscriber extends WhenSourceSubscriber {
        RetryWhenSubscriber(Subscriber actual, FlowableProcessor processor, Subscription receiver) {
            super(actual, processor, receiver);
        }

        @Override
        public void onError(Throwable throwable) {
            again(throwable);
        }

        @Override
        public void onComplete() {
            // Normal completion stops the retry signal stream before the downstream completes.
            receiver.cancel();
            downstream.onComplete();
        }
    }
}
