package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands values on to [collector] while checking that they are emitted in the collecting
 * coroutine's dispatcher ([collectContext]) and that it is still active.
 */
internal class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val emitContext = currentCoroutineContext()
        emitContext.ensureActive()
        check(emitContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
            "Flow invariant is violated: emission from another coroutine or context is detected. " +
                "Flow was collected in $collectContext, but emission happened in $emitContext."
        }
        collector.emit(value)
    }

    /** Holds no intercepted continuation, so there is nothing to release. */
    fun releaseIntercepted() {}
}
