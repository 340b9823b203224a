package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns a flow containing all elements that are not `null`.
 */
public fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}

/**
 * Returns a flow which performs the given [action] on each value of the original flow.
 */
public fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The action finishes before the value is emitted, so downstream never receives a value
        // whose action threw.
        this@onEach.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}

/**
 * Returns a flow that wraps each value of the original flow into an [IndexedValue]
 * containing the value and its index.
 */
public fun <T> Flow<T>.withIndex(): Flow<IndexedValue<T>> = object : Flow<IndexedValue<T>> {
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
        // Declared inside collect, so each collection numbers its values from 0 on its own.
        var index = 0
        // The counter wraps to a negative value after Int.MAX_VALUE. That case throws
        // ArithmeticException instead of emitting a negative index.
        this@withIndex.collect { value ->
            val current = index++
            if (current < 0) throw ArithmeticException("Index overflow has happened")
            collector.emit(IndexedValue(current, value))
        }
    }
}
