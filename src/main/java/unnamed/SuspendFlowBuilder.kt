/*
 * Runs a suspend transform against a SafeCollector that wraps the upstream collector, releasing it
 * afterwards. When the upstream is itself a builder, that upstream is collected next, walking the
 * chain.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SuspendFlowBuilder constructor(
    private val upstream: FlowCollector<Any?>,
    private val transform: suspend FlowCollector<Any?>.() -> Unit
) : FlowCollector<Any?> {

    suspend fun collect() {
        val collector = SafeCollector(upstream, coroutineContext)
        try {
            transform.invoke(collector)
        } finally {
            // This runs even when transform throws, and in that case the chained upstream collect
            // is skipped.
            collector.releaseIntercepted()
        }
        if (upstream is SuspendFlowBuilder) {
            upstream.collect()
        }
    }

    override suspend fun emit(value: Any?) = upstream.emit(value)
}
