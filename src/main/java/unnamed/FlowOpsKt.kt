/*
 * Turns cold flows into hot shared or state flows. produceShared and produceState first fold
 * upstream channel buffering into buffer settings, then build the mutable hot flow. Next they
 * launch one collector coroutine in the given scope that emits every upstream value into it, and
 * wrap the result together with that job. launchCollector decides when collection runs, using the
 * SharingStarted strategy and the subscriber count. asSharedFlow and asStateFlow wrap an existing
 * mutable flow with no job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> =
    SharedFlowImpl(this, null)

public fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = StateFlowImpl(this, null)

private fun <T> Flow<T>.fuseChannel(capacity: Int): FusedFlowParams<T> {
    // Sizes the extra buffer so that replay plus extra reaches at least the default channel
    // capacity; a replay at or above that default gives 0.
    var newCapacity = capacity.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - capacity
    if (this is ChannelFlow<T>) {
        val actualFlow = this.dropChannelOperators()
        if (actualFlow != null) {
            val channelCapacity = this.capacity
            // An explicit upstream capacity is used as the extra buffer unchanged.
            if (channelCapacity != Channel.OPTIONAL_CHANNEL &&
                channelCapacity != Channel.BUFFERED &&
                channelCapacity != Channel.RENDEZVOUS
            ) {
                newCapacity = channelCapacity
            } else if (this.onBufferOverflow == BufferOverflow.SUSPEND) {
                if (channelCapacity == Channel.RENDEZVOUS) newCapacity = 0
            } else if (capacity == 0) {
                newCapacity = 1
            } else {
                newCapacity = 0
            }
            return FusedFlowParams(
                actualFlow,
                newCapacity,
                onBufferOverflow,
                context
            )
        }
    }
    // A flow that is not a ChannelFlow, or has no channel operators to drop, keeps the computed
    // buffer, suspends on overflow and adds no context.
    return FusedFlowParams(this, newCapacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

private fun <T> Flow<T>.launchCollector(
    scope: CoroutineScope,
    context: CoroutineContext,
    sharingStarted: SharingStarted,
    shared: MutableSharedFlow<T>,
    initialValue: Any?
): Job =
    scope.launch(
        context,
        if (sharingStarted == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    ) {
        // Eagerly starts dispatched and collects at once. The other strategies start undispatched,
        // so they run up to their first suspension before launch returns.
        when {
            sharingStarted === SharingStarted.Eagerly -> {
                // Passing the mutable flow as the collector emits each upstream value into it.
                collect(shared)
            }
            sharingStarted === SharingStarted.Lazily -> {
                // Lazily waits for the first subscriber, then collects without ever stopping.
                shared.subscriptionCount.first { it > 0 }
                collect(shared)
            }
            else -> {
                // collectLatest cancels the running collection whenever a new distinct command
                // arrives, which is how STOP halts upstream.
                sharingStarted.command(shared.subscriptionCount)
                    .distinctUntilChanged() // only changes in commands
                    .collectLatest { command ->
                        when (command) {
                            SharingCommand.START -> collect(shared)
                            SharingCommand.STOP -> { /* just cancel and do nothing else */
                            }
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // NoValue marks a shared flow, whose replay cache is cleared; a
                                // state flow is reset to its initial value instead.
                                @Suppress("UNCHECKED_CAST")
                                if (initialValue === NoValue) shared.resetReplayCache() else shared.tryEmit(
                                    initialValue as T
                                )
                            }
                        }
                    }
            }
        }
    }

public fun <T> SharedFlow<T>.transformFlow(
    m: (suspend (value: T) -> Unit)
): SharedFlow<T> = TransformedFlow(this, m)

public fun <T> Flow<T>.produceShared(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int
): SharedFlow<T> {
    // Replay is passed to fusion, so the extra buffer tops up the replay to the default capacity.
    val fused = fuseChannel(replay)
    val shared = MutableSharedFlow<T>(
        replay = replay,
        extraBufferCapacity = fused.capacity,
        onBufferOverflow = fused.onBufferOverflow
    )
    val job =
        fused.flow.launchCollector(scope, fused.context, started, shared = shared, initialValue = NoValue)
    return SharedFlowImpl(shared, job = job)
}

public fun <T> Flow<T>.produceState(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): StateFlow<T> {
    // Only the fused flow and context are used here, since a state flow holds just its latest
    // value.
    val fused = fuseChannel(1)
    val shared = MutableStateFlow(initialValue)
    val job = fused.flow.launchCollector(scope, fused.context, started, shared, initialValue)
    return StateFlowImpl(shared, job = job)
}
