/*
 * Wraps an upstream flow as a ChannelFlowOperator that passes every value through unchanged. With
 * the default OPTIONAL_CHANNEL capacity, the operator's collect calls collectImpl directly
 * whenever the context allows it. A channel is used only when a different dispatcher or an
 * explicit capacity requires one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ChannelFlowCollect<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    /**
     * Builds a copy over the same upstream flow with the given settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowCollect(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = flow

    override suspend fun collectImpl(collector: FlowCollector<T>) = flow.collect(collector)
}
