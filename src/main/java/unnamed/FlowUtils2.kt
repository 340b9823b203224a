package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every element received from [channel] to this collector, with the consume flag set.
 */
internal suspend fun <T> FlowCollector<T>.collectSuspend(channel: ReceiveChannel<T>) =
    collectWithCoroutine(this, channel, consume = true)

/**
 * Wraps this channel in a flow with the consume flag set.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> ReceiveChannel<T>.createSharedFlow(): Flow<T> =
    ChannelConsumeFlow(this, true)

/**
 * Wraps this channel in a flow with the consume flag cleared.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> ReceiveChannel<T>.createColdFlow(): Flow<T> =
    ChannelConsumeFlow(this, false)

/**
 * Emits every element of [channel] to [collector]. When [consume] is set, the channel is
 * cancelled once iteration ends, with the failure as cause (or null).
 */
private suspend fun <T> collectWithCoroutine(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    currentCoroutineContext().ensureActive()

    var cause: Throwable? = null
    try {
        // Suspends between elements and ends when the channel closes.
        for (value in channel) {
            collector.emit(value)
        }
    } catch (e: Throwable) {
        // Keeps the failure so the finally block can pass it on; the error is still rethrown.
        cause = e
        throw e
    } finally {
        // Runs on normal end, failure and cancellation alike.
        if (consume) {
            channel.cancel(cause?.let {
                it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it)
            })
        }
    }
}

/**
 * Emits every element of [channel]; with [consume], the channel is cancelled when this ends.
 */
internal suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) =
    collectWithCoroutine(this, channel, consume)
