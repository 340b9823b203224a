package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

/**
 * Sends a value without suspending the caller.
 * Tries `trySend` first; if that fails, blocks the current thread
 * with `runBlocking` and calls the suspending `send` method.
 *
 * @param value value to send via channel
 * @return success, or closed with the failure cause of `send`
 */
@OptIn(InternalCoroutinesApi::class)
@PublishedApi
internal fun <T> SendChannel<T>.offerOrSend(value: T): ChannelResult<Unit> {
    // Fast path: trySend fails when the buffer is full or the channel is closed.
    if (!trySend(value).isFailure) {
        return ChannelResult.success(Unit)
    }

    // Blocks the calling thread until send completes or fails.
    return runBlocking {
        runCatching {
            send(value)
        }.let { sendResult ->
            if (sendResult.isSuccess) {
                ChannelResult.success(Unit)
            } else {
                // A failed send, for example on a closed channel, is reported as closed with its
                // exception as the cause.
                ChannelResult.closed<Unit>(sendResult.exceptionOrNull())
            }
        }
    }
}
