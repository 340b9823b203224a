package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Channel flow that collects the upstream [flow], skipping the channel when the
 * collection context allows it.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Skips the channel when collecting in the merged context gives the same result. Otherwise
     * falls back to the buffered channel in the superclass.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path -- only when no channel is required
        val result = if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            // The merged context is the collector's context with this operator's context added on
            // top.
            val newContext = collectContext.newCoroutineContext(this.context) // compute resulting collect context
            if (newContext == collectContext) {
                collectImpl(collector) // context unchanged -- collect directly
                return
            }
            // With the same interceptor, no thread switch is needed. Only the other context
            // elements differ, so collection runs undispatched and emissions return to the
            // collector's context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                collectInContext(collector, newContext) // same dispatcher -- no channel needed
            else null // other cases -- take generic path
        } else null

        // general case
        result ?: super.collect(collector)
    }

    // Collects in the new context without dispatching, emitting back in the collector's context
    private suspend fun collectInContext(collector: FlowCollector<T>, context: CoroutineContext) {
        val collectContext = currentCoroutineContext()
        withContextUndispatched(context, collector.withUndispatchedContextCollector(collectContext)) {
            collectImpl(it)
        }
    }

    /**
     * Channel path: each upstream value is sent into the producer scope.
     */
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        collectImpl(SendingEmitter(scope))
    }

    protected abstract suspend fun collectImpl(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
