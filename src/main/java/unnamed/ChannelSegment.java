/*
 * Holds one fixed-size segment of slots for a buffered channel, keeping each slot's element and
 * state in one atomic array. State cells change through plain sets, compare-and-set and
 * get-and-set, while element cells are written lazily. Cancelling a waiting sender or receiver
 * moves its slot's state to an interrupted marker, clears the element and tells the channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public final class ChannelSegment extends Segment {

    // Each slot takes two cells: the element at index * 2, the state at index * 2 + 1.
    private final AtomicReferenceArray data;
    private final BufferedChannel _channel;

    public ChannelSegment(long id, ChannelSegment prev, BufferedChannel channel, int pointers) {
        super(id, prev, pointers);
        this._channel = channel;
        this.data = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    /**
     * lazySet orders this write but does not publish it at once, unlike the state cells, which use
     * volatile set and CAS.
     */
    private final void setElementLazy(int index, Object value) {
        data.lazySet(index * 2, value);
    }

    public final void setState(int index, Object value) {
        data.set((index * 2) + 1, value);
    }

    public final void storeElement(int index, Object value) {
        setElementLazy(index, value);
    }

    @Override
    public int getNumberOfSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // Indices from SEGMENT_SIZE upward denote send slots; with SEGMENT_SIZE s, index s + 3
        // maps to send slot 3, while index 3 is receive slot 3.
        boolean isSendSlot = index >= ChannelSymbols.SEGMENT_SIZE;
        int slotIndex = isSendSlot ? index - ChannelSymbols.SEGMENT_SIZE : index;
        // The element is read once before the loop, so the value passed to onUndeliveredElement is
        // the one held before cleanElement clears it.
        Object element = getElement(slotIndex);
        while (true) {
            Object slotState = getState(slotIndex);
            if (slotState instanceof WaiterEvent || slotState instanceof WaiterEventWrapper) {
                Object waitersExpected = slotState;
                Object invalidState = isSendSlot ? ChannelSymbols.interruptedSend() : ChannelSymbols.interruptedReceive();
                // A failed CAS means another thread changed the state, so the loop rereads it and
                // decides again.
                if (!casState(slotIndex, waitersExpected, invalidState)) {
                    continue;
                }
                cleanElement(slotIndex);
                // The receiver flag is the inverse of the send flag, so only cancelled receives
                // wait for buffer expansion.
                onCancelledRequest(slotIndex, !isSendSlot);
                if (isSendSlot) {
                    Function1 onUndeliveredElement = getChannel().onUndeliveredElement;
                    if (onUndeliveredElement != null) {
                        UndeliveredElements.callUndelivered(onUndeliveredElement, element, context);
                    }
                }
                return;
            } else if (slotState == ChannelSymbols.interruptedSend() || slotState == ChannelSymbols.interruptedReceive()) {
                cleanElement(slotIndex);
                if (isSendSlot) {
                    Function1 onUndeliveredElement = getChannel().onUndeliveredElement;
                    if (onUndeliveredElement != null) {
                        UndeliveredElements.callUndelivered(onUndeliveredElement, element, context);
                    }
                }
                return;
            } else {
                // These states mean another party is resuming the slot, so the loop spins until
                // the state settles.
                if ((slotState == ChannelSymbols.resumingByEb()) || (slotState == ChannelSymbols.resumingByRcv())) {
                    continue;
                }
            }
            // Poisoned, doneReceive and closed states end cancellation quietly; any other state
            // breaks the slot invariant and throws.
            if ((slotState != ChannelSymbols.poisoned()) && (slotState != ChannelSymbols.doneReceive)) {
                if (slotState == ChannelSymbols.closed()) {
                    return;
                }
                throw new IllegalStateException(("unexpected state: " + slotState).toString());
            }
            return;
        }
    }

    public final boolean casState(int index, Object old, Object newState) {
        return data.compareAndSet((index * 2) + 1, old, newState);
    }

    public final void cleanElement(int index) {
        setElementLazy(index, null);
    }

    public final Object getAndSetState(int index, Object newState) {
        return data.getAndSet((index * 2) + 1, newState);
    }

    public final BufferedChannel getChannel() {
        BufferedChannel channel = this._channel;
        // Throws if the segment was built with a null channel.
        Intrinsics.checkNotNull(channel);
        return channel;
    }

    public final Object getElement(int index) {
        return data.get(index * 2);
    }

    public final Object getState(int index) {
        return data.get((index * 2) + 1);
    }

    public final void onCancelledRequest(int index, boolean receiver) {
        if (receiver) {
            // The global slot number is id * SEGMENT_SIZE + index, so with SEGMENT_SIZE s, segment
            // 2 slot 5 is slot 2s + 5.
            getChannel().waitExpandBufferCompletion(this.id * (long) ChannelSymbols.SEGMENT_SIZE + (long) index);
        }
        onSlotCleaned();
    }

    /**
     * Returns the element and clears its cell, so a second call on the same slot returns null
     * unless something is stored again.
     */
    public final Object retrieveElement(int index) {
        Object element = getElement(index);
        cleanElement(index);
        return element;
    }
}
