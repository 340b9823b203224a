package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands every emitted value to a suspend function. */
internal class FunctionCollector<T>(private val function: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = function(value)
}
