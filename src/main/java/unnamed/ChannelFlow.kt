package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Channel flow whose producer side is [produceImpl]: the fusing, buffering and producer
 * coroutine come from kotlinx's ChannelFlow.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class ChannelFlow<T>(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : kotlinx.coroutines.flow.internal.ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /** Sends the flow's values into [scope]. */
    abstract suspend fun produceImpl(scope: ProducerScope<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) = produceImpl(scope)

    abstract override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T>
}

/** Capacities that only a channel flow knows. */
object Channel {
    /** No channel was asked for: the flow may be collected without one. */
    const val OPTIONAL_CHANNEL = -3
}

/** The context a flow operator collects in: this context with [addedContext] on top. */
internal fun CoroutineContext.newCoroutineContext(addedContext: CoroutineContext): CoroutineContext =
    this + addedContext

/**
 * Runs [block] with [value] in [newContext]; callers pass a context with the same dispatcher,
 * so nothing is dispatched.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    block: suspend (V) -> T
): T = withContext(newContext) { block(value) }

/** A collector that emits into this one back in [emitContext]. */
internal fun <T> FlowCollector<T>.withUndispatchedContextCollector(emitContext: CoroutineContext): FlowCollector<T> {
    val downstream = this
    return FlowCollector { value -> withContextUndispatched(emitContext, value) { downstream.emit(it) } }
}
