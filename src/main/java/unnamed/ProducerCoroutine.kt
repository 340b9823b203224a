package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException

/**
 * The coroutine of produceChannelFlow: runs the producer block with [_channel] as its
 * ProducerScope and is the channel its caller receives from. The channel closes when the block
 * ends, with the failure if it failed; cancelling either cancels both.
 */
@OptIn(InternalCoroutinesApi::class)
class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    private val _channel: Channel<E>
) : AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, Channel<E> by _channel {

    override val channel: SendChannel<E> get() = this

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        val processed = _channel.close(cause)
        if (!processed && !handled) handleCoroutineException(context, cause)
    }

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException("$this was cancelled"))
    }

    override fun cancelInternal(cause: Throwable) {
        val exception = cause as? CancellationException ?: CancellationException(cause.message, cause)
        _channel.cancel(exception)
        cancelCoroutine(exception)
    }
}
