/*
 * Entry points for combining flows: mergeFlows merges its arguments with the kotlinx merge
 * operator, and collectLatestTransform uses transformLatest, so a new upstream value cancels a
 * block still running for the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

private val defaultConcurrency =
    intSystemProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

public fun <T> fromIterable(iterable: Iterable<Flow<T>>): Flow<T> = FlowMerge(iterable)

public fun <T> mergeFlows(vararg flows: Flow<T>): Flow<T> =
    flows.asIterable().merge()

public fun <T, R> Flow<T>.collectLatestTransform(block: suspend (T) -> R): Flow<R> {
    return transformLatest { value -> emit(block(value)) }
}

public fun <T, R> Flow<T>.transformFlow(
    transformer: suspend FlowCollector<R>.(T) -> Unit
): Flow<R> = LatestTransformFlow(transformer, this)
