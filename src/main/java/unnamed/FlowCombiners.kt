/*
 * Builds combine helpers for three to five flows, plus two two-flow variants, that emit a
 * transform of the latest value from each flow. The file-level suppressions let these inline
 * functions call the internal combineInternal of kotlinx.coroutines. That function collects all
 * the flows and calls the block with an array of their latest values. getEmptyFunction supplies
 * the array factory argument for those calls, while combine2 instead delegates to the public
 * combine operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.combineInternal

// Combines five flows and emits the transform of their latest values
inline fun <T1, T2, T3, T4, T5, R> combine5(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    crossinline transform: suspend (a: T1, b: T2, c: T3, d: T4, e: T5) -> R
): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // The array order fixes each value's index below: the latest value of flow1 is it[0]
            // and that of flow5 is it[4].
            val flows = arrayOf(flow1, flow2, flow3, flow4, flow5)
            // The block runs on the collector, so emit sends the transformed value downstream
            // whenever combineInternal calls it with the latest values.
            collector.combineInternal(flows, getEmptyFunction()) {
                // These casts are unchecked; they rely on each slot holding a value from the flow
                // at the same index.
                @Suppress("UNCHECKED_CAST")
                collector.emit(
                    transform(
                        it[0] as T1,
                        it[1] as T2,
                        it[2] as T3,
                        it[3] as T4,
                        it[4] as T5
                    )
                )
            }
        }
    }

// Array factory for combineInternal that always returns null
fun <T> getEmptyFunction(): () -> T? = createEmptyFunction()

@Suppress("UNCHECKED_CAST")
private fun <T> createEmptyFunction(): () -> T? {
    // Typing the lambda as returning Nothing? makes null its only possible result, so the
    // unchecked cast to () -> T? fits every T.
    val id: () -> Nothing? = { null }
    return (id as () -> T?)
}

// Combines four flows and emits the transform of their latest values
inline fun <T1, T2, T3, T4, R> combine4(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    crossinline transform: suspend (a: T1, b: T2, c: T3, d: T4) -> R
): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            val flows = arrayOf(flow1, flow2, flow3, flow4)
            // Same as combine5, with four slots, it[0] to it[3].
            collector.combineInternal(flows, getEmptyFunction()) {
                @Suppress("UNCHECKED_CAST")
                collector.emit(
                    transform(
                        it[0] as T1,
                        it[1] as T2,
                        it[2] as T3,
                        it[3] as T4
                    )
                )
            }
        }
    }

// Combines three flows and emits the transform of their latest values
inline fun <T1, T2, T3, R> combine3(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    crossinline transform: suspend (a: T1, b: T2, c: T3) -> R
): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            val flows = arrayOf(flow1, flow2, flow3)
            collector.combineInternal(flows, getEmptyFunction()) {
                @Suppress("UNCHECKED_CAST")
                collector.emit(
                    transform(
                        it[0] as T1,
                        it[1] as T2,
                        it[2] as T3
                    )
                )
            }
        }
    }

// Combines two flows through the library's combine
inline fun <T1, T2, R> combine2(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    crossinline transform: suspend (a: T1, b: T2) -> R
): Flow<R> =
    flow1.combine(flow2) { a, b ->
        transform(a, b)
    }

// Combines two flows and emits the transform of their latest values
inline fun <T1, T2, R> combine2Transform(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    crossinline transform: suspend (a: T1, b: T2) -> R
): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            val flows = arrayOf(flow1, flow2)
            // Same mechanism as combine5 but for two flows, unlike combine2, which goes through
            // the public combine operator.
            collector.combineInternal(flows, getEmptyFunction()) {
                @Suppress("UNCHECKED_CAST")
                collector.emit(
                    transform(
                        it[0] as T1,
                        it[1] as T2
                    )
                )
            }
        }
    }
