package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

class TransformedFlow(
    private val upstream: ValueProvider,
    private val transform: Function2<*, *, *>
) : ValueProvider {
    
    /**
     * The upstream snapshot is returned as is; the transform is not applied here.
     */
    override fun getSnapshot(): List<Any?> {
        return upstream.getSnapshot()
    }
    
    // Hands the upstream a wrapping collector; the upstream never completes normally.
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val flowBuilder = SuspendFlowBuilder(collector, transform)
        upstream.collect(flowBuilder)
    }
}
