/*
 * Merges several flows into one by running each source concurrently and sending its values into
 * one producer channel. produceImpl starts that producer, and collectTo fans out to the sources.
 * create rebuilds the merge over the same sources when fusion changes the context, capacity or
 * overflow policy.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
class FlowMerge<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Every source flow is collected in its own coroutine into the shared channel.
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector is shared by every launched coroutine, so emissions from different sources
        // interleave in arrival order.
        val downstreamFlow = SendingCollector(scope)
        // collectTo returns after launching, and the produce coroutine waits for these children
        // before its channel closes.
        flows.forEach { flow ->
            scope.launch { flow.collect(downstreamFlow) }
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        FlowMerge(flows, context, capacity, onBufferOverflow)

    /**
     * The producer runs with the fused context, capacity and onBufferOverflow held by ChannelFlow.
     */
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = { collectTo(this) })
}
