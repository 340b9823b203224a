/*
 * Builds producer coroutines that write into a channel and return that same coroutine to the
 * caller as a ReceiveChannel. produceChannelFlow creates the channel with the given capacity and
 * overflow policy, merges the context with the scope's, may attach a completion callback, and then
 * starts the block. produce is a shorter form that always suspends on overflow, starts at once and
 * has no callback. Inside the block, awaitClose keeps the producer running until the channel is
 * closed and then runs cleanup.
 */
@file:OptIn(ExperimentalTypeInference::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.experimental.ExperimentalTypeInference

/**
 * Suspends until the channel closes or the coroutine is cancelled, and the finally block runs the
 * cleanup in both cases. A channel accepts only one invokeOnClose handler, so a second call on the
 * same channel fails.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own coroutine may wait for the channel to be closed
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

public fun <T> CoroutineScope.produceChannelFlow(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<T>.() -> Unit
): ReceiveChannel<T> {
    // Capacity 0 gives a rendezvous channel, so each send waits for a matching receive.
    val channel = Channel<T>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The callback is registered before start, so it still sees completion when the block finishes
    // at once.
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public fun <T> CoroutineScope.produce(
    context: CoroutineContext,
    capacity: Int,
    @BuilderInference block: suspend ProducerScope<T>.() -> Unit
): ReceiveChannel<T> {
    return produceChannelFlow(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)
}
