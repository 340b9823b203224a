/*
 * Bounded single-producer single-consumer queue kept in an AtomicReferenceArray, where a null slot
 * means free. offer writes at the producer index and poll reads at the consumer index, both
 * wrapped by mask. poll empties each slot it takes, which is how offer sees free space. offer also
 * probes lookAhead slots ahead, so most calls skip the full check.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.rxjava3.operators.SimplePlainQueue;

/**
 * A Single-Producer-Single-Consumer queue backed by a pre-allocated buffer.
 */
public final class SpscArrayQueue extends AtomicReferenceArray implements SimplePlainQueue {

	private static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
	final int lookAhead;
	final int mask;
	final AtomicLong producerIndex;
	/**
	 * Plain field that only offer reads and writes, so offers must come from one thread at a time.
	 */
	long producerLimit;
	final AtomicLong consumerIndex;

	/**
	 * Construct a queue whose buffer size is derived from the given capacity.
	 *
	 * @param capacity the buffer capacity required
	 */
	public SpscArrayQueue(final int capacity) {
		super(PowerOfTwo.nextPowerOfTwo(capacity));
		this.mask = this.length() - 1;
		this.producerIndex = new AtomicLong();
		this.consumerIndex = new AtomicLong();
		// Example: a capacity of 10 gives lookAhead 2. Any capacity below 4 gives 0, so offer
		// probes its own write slot on every call.
		this.lookAhead = Math.min(capacity / 4, maxLookAheadStep.intValue());
	}

	int calcElementIndex(final long currentConsumerIndex) {
		return ((int) (currentConsumerIndex)) & this.mask;
	}

	/**
	 * Casting to int keeps the low bits, so the slot depends only on the low bits of the long
	 * index.
	 */
	int calcWrappedIndex(final long currentProducerIndex, final int mask) {
		return ((int) (currentProducerIndex)) & mask;
	}

	Object lvElement(final int calcElementIndex) {
		return this.get(calcElementIndex);
	}

	@Override
	public void clear() {
		while (this.poll() != null || !this.isEmpty()) {
			// continue
		}
	}

	void soConsumerIndex(final long v) {
		this.consumerIndex.lazySet(v);
	}

	void soElement(final int offset, final Object e) {
		this.lazySet(offset, e);
	}

	void soProducerIndex(final long v) {
		this.producerIndex.lazySet(v);
	}

	@Override
	public boolean isEmpty() {
		return this.producerIndex.get() == this.consumerIndex.get();
	}

	@Override
	public boolean offer(final Object v1, final Object v2) {
		// Two items, one after the other.
		return offer(v1) && offer(v2);
	}

	@Override
	public boolean offer(final Object e) {

		if (e == null) {
			throw new NullPointerException("Null is not a valid element");
		}

		final int mask = this.mask;
		final long producerIndex = this.producerIndex.get();
		int writeIndex = calcWrappedIndex(producerIndex, mask);

		// If the slot lookAhead ahead is empty, poll has already emptied the slots before it in
		// order, so offers up to that index skip this check; otherwise an occupied write slot
		// means the queue is full.
		if (producerIndex >= this.producerLimit) {
			final long lookAheadElementIndex = producerIndex + this.lookAhead;
			if (null == lvElement(calcWrappedIndex(lookAheadElementIndex, mask))) {
				this.producerLimit = lookAheadElementIndex;
			} else if (
				null != this.lvElement(writeIndex)) {
				return false;
			}
		}

		this.soElement(writeIndex, e);
		this.soProducerIndex(producerIndex + 1L);

		return true;
	}

	@Override
	public Object poll() {
		final long currentConsumerIndex = this.consumerIndex.get();
		final int elementIndex = this.calcElementIndex(currentConsumerIndex);
		final Object e = this.lvElement(elementIndex);
		if (e == null) {
			return null;
		} else {
			// The consumer index moves first; nulling the slot afterwards is what tells offer that
			// the slot is free again.
			this.soConsumerIndex(currentConsumerIndex + 1L);
			this.soElement(elementIndex, null);

			return e;
		}
	}
}
