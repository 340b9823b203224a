package unnamed

import kotlin.coroutines.coroutineContext

class SuspendFlowBuilder constructor(
    private val upstream: nQ<Any?>,
    private val transform: suspend nQ<Any?>.() -> Unit
) : nQ<Any?> {

    suspend fun collect() {
        val collector = nF0(upstream, coroutineContext)
        // The collector is released even if transform throws. A nested upstream builder is
        // collected only after success.
        try {
            transform.invoke(collector)
        } finally {
            collector.releaseIntercepted()
        }
        if (upstream is SuspendFlowBuilder) {
            upstream.collect()
        }
    }

    override suspend fun emit(value: Any?) = upstream.emit(value)
}
