/*
 * Operators that add buffering or a new coroutine context to a Flow. Each one checks its arguments
 * and then either asks a FusibleFlow to fuse the new settings into itself or wraps the flow in a
 * ChannelFlowCollect. Where fusion is possible, chained calls therefore fold into one channel
 * stage. conflate goes through buffer$default, and flowOn first rejects any context that holds a
 * Job.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import kotlin.coroutines.CoroutineContext;

abstract class FlowBuilders {
    /**
     * capacity is a non-negative size, -2 for BUFFERED or -1 for CONFLATED. Any other negative value
     * throws.
     */
    public static final Flow buffer(Flow flow, int capacity, BufferOverflow onBufferOverflow) {
        Flow fuse;
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString());
        }
        // CONFLATED already fixes the overflow policy, so only the default SUSPEND may accompany
        // it.
        if (capacity == -1 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        // CONFLATED is rewritten as a zero-capacity buffer that drops the oldest value: -1 becomes
        // capacity 0 with DROP_OLDEST.
        if (capacity == -1) {
            onBufferOverflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        if (flow instanceof FusibleFlow) {
            fuse = ((FusibleFlow) flow).fuse(EmptyCoroutineContext.INSTANCE, capacity, onBufferOverflow);
        } else {
            fuse = new ChannelFlowCollect(flow, EmptyCoroutineContext.INSTANCE, capacity, onBufferOverflow);
        }
        return fuse;
    }

    /**
     * In mask, bit 1 defaults the size to -2 and bit 2 defaults the overflow to SUSPEND.
     */
    public static Flow buffer$default(Flow flow, int capacity, BufferOverflow bufferOverflow, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = -2;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return FlowKt.buffer(flow, capacity, bufferOverflow);
    }

    private static final void checkFlowContext(CoroutineContext coroutineContext) {
        if (coroutineContext.get(Job.Key) == null) {
            return;
        }
        throw new IllegalArgumentException(("Flow context cannot contain job in it. Had " + coroutineContext).toString());
    }

    public static final Flow conflate(Flow flow) {
        // Mask 2 resets the overflow argument to SUSPEND, which the CONFLATED check in buffer
        // requires for capacity -1.
        return buffer$default(flow, -1, null, 2, null);
    }

    public static final Flow flowOn(Flow flow, CoroutineContext context) {
        Flow channelFlow;
        checkFlowContext(context);
        // NoContext.INSTANCE asks for no change, so the flow is returned as is, with no channel
        // stage added.
        if (Intrinsics.areEqual(context, NoContext.INSTANCE)) {
            return flow;
        }
        if (flow instanceof FusibleFlow) {
            // OPTIONAL_CHANNEL with SUSPEND requests the context switch without choosing a buffer
            // size of its own.
            channelFlow = ((FusibleFlow) flow).fuse(context, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
        } else {
            channelFlow = new ChannelFlowCollect(flow, context, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
        }
        return channelFlow;
    }
}
