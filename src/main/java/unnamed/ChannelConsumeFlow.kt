/*
 * Turns a ReceiveChannel into a Flow. While no buffer or context is applied, it collects straight
 * from that channel; otherwise the ChannelFlow base runs a producer that forwards channel elements
 * into a new buffered channel. When consumeOnce is set, a shared atomic flag lets only the first
 * collection proceed, and that collection consumes the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// -3 is the optional-channel capacity: the channel itself can be used directly
@OptIn(InternalCoroutinesApi::class)
internal class ChannelConsumeFlow<T>(
    private val channel: ReceiveChannel<T>,
    private val consumeOnce: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Read and written only through consumedUpdater, which needs this exact field name and a
     * volatile Int.
     */
    @Volatile
    private var consumed = 0

    private fun markConsumed() {
        // getAndSet returns 0 for the first caller and 1 after that, so a second collection
        // throws.
        if (consumeOnce && consumedUpdater.getAndSet(this, 1) != 0) {
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // A capacity still at -3 means no operator was fused, so elements come directly from the
        // channel without an extra coroutine.
        if (capacity == -3) {
            markConsumed()
            collector.emitAllImpl(channel, consumeOnce)
            return
        }
        super.collect(collector)
    }

    override fun additionalToStringProps(): String? = "channel=$channel"

    override suspend fun collectTo(scope: ProducerScope<T>) =
        SendingCollector(scope).emitAllImpl(channel, consumeOnce)

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ChannelConsumeFlow(channel, consumeOnce, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T>? =
        ChannelConsumeFlow(channel, consumeOnce)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        markConsumed()
        return if (capacity == -3) channel else super.produceImpl(scope)
    }

    companion object {
        private val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelConsumeFlow::class.java, "consumed")
    }
}
