package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

// Forwards every value to the wrapped collector inside the given context.
internal class CollectorWrapper(
    wrapped: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {

    /**
     * This is looked up once per wrapper and reused for every emitted value.
     */
    private val threadContext = findFn(context)
    /**
     * The lambda is built once, so emit does not create a new block per value.
     */
    private val collectBlock: suspend Any?.() -> Unit = { wrapped.emit(this) }

    override suspend fun emit(value: Any?) {
        runInContext(context, value, threadContext, collectBlock)
    }
}
