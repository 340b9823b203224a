/*
 * Subscription arbiter that counts the items it forwards downstream and settles that count before
 * passing an element to a second consumer. Each onNext raises the count. emit swaps in an empty
 * subscription and reports the count as produced, so outstanding demand shrinks: 10 requested and
 * 3 received leaves 7. It then asks upstream2 for one more item and hands the element to consumer.
 * Cancelling stops both the arbiter's current subscription and upstream2.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import org.reactivestreams.Subscriber;

abstract class CountingSubscriber extends SubscriptionArbiter implements FlowableSubscriber {
	protected final Subscriber downstream;
	protected final BaseObservable2 consumer;
	protected final Subscription upstream2;

	private long receivedCount;

	CountingSubscriber(Subscriber downstream, BaseObservable2 consumer, Subscription upstream2) {
		super(false);
		this.downstream = downstream;
		this.consumer = consumer;
		this.upstream2 = upstream2;
	}

	@Override
	public final void cancel() {
		super.cancel();
		upstream2.cancel();
	}

	protected final void emit(Object element) {
		setSubscription(EmptySubscription.INSTANCE);
		long count = receivedCount;
		if (count != 0L) {
			receivedCount = 0L;
			produced(count);
		}
		upstream2.request(1L);
		consumer.onNext(element);
	}

	@Override
	public final void onNext(Object element) {
		receivedCount++;
		downstream.onNext(element);
	}

	@Override
	public final void onSubscribe(Subscription s) {
		setSubscription(s);
	}
}
