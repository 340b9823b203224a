package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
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
    sh(this, true)

/**
 * Wraps this channel in a flow with the consume flag cleared.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> ReceiveChannel<T>.createColdFlow(): Flow<T> =
    sh(this, false)

/**
 * Emits every element of [channel] to [collector]. When [consume] is set, the channel and
 * the failure cause (or null) are passed to Gh.a once iteration ends.
 */
private suspend fun <T> collectWithCoroutine(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean
) {
    uQ.v(collector)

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
            Gh.a(channel, cause)
        }
    }
}
